/*
 * Applies one of several single-argument operations chosen by the constructor's kind to the value
 * passed to invoke. Each branch first casts the input to the type it expects and then either
 * returns a value derived from it or changes it in place and returns Unit. Kinds 0, 7, 13, 15 and
 * 16 only perform the cast. Kinds 12 and 17 join and split a CountryEntry as text. Kinds 21 to 24
 * add broadcast actions to an IntentFilter. Any kind outside 0 to 28 configures a keyframe
 * animation.
 */
package app.ui2

import android.content.Intent
import android.content.IntentFilter
import app.animation.KeyframesConfig
import app.broadcast.Actions
import app.common.ErrorReason
import app.context.ContextElement
import app.data.CountryEntry
import app.drawing.DrawArea
import app.easing.Easings
import app.functions.Callback
import app.graphics.Brush
import app.jobs.JobElement
import app.json.JsonBuilder
import app.layout.LayoutTarget
import app.model.Entry
import app.options.Option
import app.profile.FetchStatus
import app.profile.ProfileUiState
import app.protocol.Codec
import app.protocol.PolymorphicCodec
import app.reflect.ClassRef
import app.semantics.SemanticsExtensions
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.serial.TypeChecks
import app.state.CreditStore
import app.state.SavedListReader
import app.text.TextSearch
import app.types.Mode
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.k2_2
import com.yandex.div.internal.parser.JsonParsers

// One of several single-argument functions, selected by kind
class DispatchingFunction(val kind: Int
) : Callback
{

    // An input of the wrong type makes the cast throw ClassCastException rather than return null,
    // so the caller must pair each kind with the matching argument type.
    override fun invoke(input: Any?): Any?
    {

        val x = input
        when (kind)
        {

            0 ->
            {

                // The cast is the only effect. The branch fails on a wrong type and otherwise does
                // nothing.
                x as LayoutTarget
                return Unit

            }

            1 ->
            {

                val list = input as List<*>
                // The list needs at least two Number elements, or indexing throws. toInt
                // truncates, so 2.9 becomes 2.
                return ValueSupplier(

                    (list[0] as Number).toInt(),
                    (list[1] as Number).toInt()

                )

            }

            2 ->
            {

                x as Int
                // The Int cast only checks the argument. The result does not depend on its value.
                return ErrorReason.DEFAULT

            }

            3 ->
            {

                x as Int
                return -1

            }

            4 ->
            {

                x as DrawArea
                // Fills the whole area, from offset 0L across x.size(), with a fixed brush.
                DrawArea.fillRect(x, Brush.color(2132943394), 0L, x.size(), 122)
                return Unit

            }

            5 ->
            {

                val g = input as ContextElement
                // A non-ContextElement input throws, but a ContextElement that is not a JobElement
                // gives null through the safe cast.
                return g as? JobElement

            }

            6 ->
            {

                val list = input as List<*>
                // list[0] must be a boxed Int and list[1] a Float, because a Double would throw
                // here. The whole list also goes to SavedListReader starting at 0.
                return CreditStore(

                    list[0] as Int,
                    list[1] as Float,
                    SavedListReader(list, 0)

                )

            }

            7 ->
            {

                val q = x as LayoutTarget
                return Unit

            }

            8 ->
            {

                return (x as Entry).value

            }

            9 ->
            {

                return (x as Entry).value

            }

            10 ->
            {

                return JsonParsers.b(x)

            }

            11 ->
            {

                val json = x as JsonBuilder
                // Mutates the caller's builder and returns nothing.
                json.relaxed = true
                return Unit

            }

            12 ->
            {

                x as CountryEntry
                // Entry ("a", "b") gives "a:b".
                return "${x.first}:${x.second}"

            }

            13 ->
            {

                val value = x as LayoutTarget
                return Unit

            }

            14 ->
            {

                return x as Option

            }

            15 ->
            {

                x as FetchStatus
                return Unit

            }

            16 ->
            {

                val cmd = x as String

                return Unit

            }

            17 ->
            {

                val line = x as String

                // The result is compared with -1 below to tell whether "=" was found in the line.
                val idx = TextSearch.indexOf(line, "=", 0, false, 6)
                return try
                {

                    // For "k=v", idx is 1, so the parts are "k" and line.substring(2), which is
                    // "v". A line without "=" keeps the whole line with an empty second part.
                    if (idx != -1) CountryEntry(

                        line.substring(0, idx),
                        line.substring(idx + 1)

                    ) else CountryEntry(line, "")

                } catch (_: Exception) { CountryEntry("", "") }

            }

            18 ->
            {

                x as Mode
                return x.name

            }

            19 ->
            {

                x as ProfileUiState
                return x.value

            }

            20 ->
            {

                val a = x as SemanticsReceiver

                // Kind 27 below does the same thing.
                SemanticsExtensions.setRole(a, 0)
                return Unit

            }

            21 ->
            {

                val a = x as IntentFilter
                // The actions are added to the caller's filter in place.
                a.addAction(Actions.syncAction)
                return Unit

            }

            22 ->
            {

                val a = x as IntentFilter
                a.addAction(Actions.startAction)
                a.addAction(Actions.stopAction)
                return Unit

            }

            23 ->
            {

                val a = x as IntentFilter
                a.addAction(Actions.resetAction)
                return Unit

            }

            24 ->
            {

                val a = x as IntentFilter
                a.addAction(Intent.ACTION_TIMEZONE_CHANGED)
                return Unit

            }

            25 ->
            {

                x as ClassRef
                // k2_2.u(x) is used when it is non-null. Otherwise an abstract type gets a
                // PolymorphicCodec, and anything else gives null.
                return k2_2.u(x)
                    ?: if (TypeChecks.isAbstractType(x)) PolymorphicCodec(x) else null

            }

            26 ->
            {

                x as ClassRef
                val h: Codec? = k2_2.u(x)
                    ?: if (TypeChecks.isAbstractType(x)) PolymorphicCodec(x) else null
                // Kind 26 repeats kind 25's lookup and wraps a found codec with G1_2.o. A null
                // lookup stays null.
                return if (h != null) G1_2.o(h) else null

            }

            27 ->
            {

                x as SemanticsReceiver
                SemanticsExtensions.setRole(x, 0)
                return Unit

            }

            28 ->
            {

                val a = x as SemanticsReceiver
                a.set(SemanticsKeys.flag, true)
                return Unit

            }

            else ->
            {

                val a = x as KeyframesConfig
                // The cycle lasts 6000 ms. Each 90-degree step moves in 300 ms and then holds for
                // 1200 ms, so 90 is reached at 300 ms and held until 1500 ms, then 180 is reached
                // by 1800 ms, and so on up to 360 at 6000 ms. Only the first keyframe gets the
                // standard easing.
                a.durationMillis = 6000
                a.at(90.0f, 300).easing = Easings.standard
                a.at(90.0f, 1500)
                a.at(180.0f, 1800)
                a.at(180.0f, 3000)
                a.at(270.0f, 3300)
                a.at(270.0f, 4500)
                a.at(360.0f, 4800)
                a.at(360.0f, 6000)
                return Unit

            }

        }

    }

}
