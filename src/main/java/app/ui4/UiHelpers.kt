/*
 * Stateless helpers for the app: Compose pieces for a button, a dialog with a stacking layout, and
 * a clickable info block that opens the privacy page, plus string, Bundle, time-unit, bit-packing,
 * broadcast, WorkManager and Firebase component utilities. The dialog path runs AbiDialog, then
 * ComposeIntoView, Dialog, ContainerLayout and finally AbiDialogContent; AbiDialog gathers the
 * view models, context, lifecycle owner and coroutine scope and hands them down.
 * notifyActiveProfile builds an intent and relies on broadcast to limit it to this package and
 * permission. packFloats and toRect share one layout: the first value in the high 32 bits and the
 * second in the low 32. The two mutable icon fields are the only shared state; every other helper
 * reads only its arguments.
 */
package app.ui4

import ads.bridge.AdListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import app.ads.AdViewModel
import app.credit.CreditViewModel
import app.paywall.PaywallViewModel
import app.version.LibraryVersion
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
import intents.Intents
import java.io.Serializable
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Maps a Kotlin DurationUnit to java.util.concurrent.TimeUnit, so the conversion helpers below can
 * use TimeUnit.convert.
 */
private val DurationUnit.timeUnit get() = toTimeUnit()

object UiHelpers {

    // @JvmField exposes this as a plain static field with no getter or setter for Java callers; it
    // stays null until something assigns it.
    @JvmField
    var primaryIcon: ImageVector? = null

    @JvmField
    var secondaryIcon: ImageVector? = null

    // Material3 button: the role Button, container and content colours from the colour set, the
    // content drawn at full alpha inside contentPadding
    @Composable
    @JvmStatic
    fun AppButton(
        onClick: () -> Unit,
        modifier: Modifier,
        style: ButtonElevation?,
        shape: Shape,
        colors: ButtonColors,
        contentPadding: PaddingValues,
        content: @Composable RowScope.() -> Unit
    ) {
        // Remembered so the press and hover state it tracks survives recomposition rather than
        // being replaced on each pass.
        val interactionSource = remember { MutableInteractionSource() }
        // The button is always enabled and never has a border; only the style parameter controls
        // elevation.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = true,
            shape = shape,
            colors = colors,
            elevation = style,
            border = null,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = content
        )
    }

    // The first two DialogProperties flags are false, so back press and outside taps do not
    // request dismissal; closing is left to the content, which receives onDismiss.
    @Composable
    @JvmStatic
    fun AbiDialog(
        creditViewModel: CreditViewModel,
        abiViewModel: AdViewModel,
        paywallViewModel: PaywallViewModel,
        onDismiss: () -> Unit
    ) {
        // Context, lifecycle owner and scope are read from the calling composition and passed
        // down. The scope from rememberCoroutineScope is cancelled when AbiDialog leaves the
        // composition.
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()
        ComposeIntoView(onDismiss, DialogProperties(false, false, false)) {
            AbiDialogContent(
                creditViewModel,
                paywallViewModel,
                abiViewModel,
                context,
                lifecycleOwner,
                coroutineScope,
                onDismiss
            )
        }
    }

    // A dialog window that hosts content; back press and outside taps follow properties
    @Composable
    @JvmStatic
    fun ComposeIntoView(
        onDismiss: () -> Unit,
        properties: DialogProperties,
        content: @Composable () -> Unit
    ) {
        Dialog(onDismissRequest = onDismiss, properties = properties) {
            // Wraps the content in ContainerLayout, so dialog children stack at the top start edge
            // instead of being arranged in a row or column.
            ContainerLayout(Modifier, content)
        }
    }

    // Lays every child out at the top start and takes the size of the largest one
    @Composable
    @JvmStatic
    fun ContainerLayout(
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        // Each child is measured with the incoming constraints unchanged, and all children are
        // placed at the same origin, so they overlap. For example, children of 100x40 and 60x80
        // give a 100x80 layout.
        Layout(content, modifier) { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // With no children, maxOfOrNull returns null and the layout falls back to the minimum
            // width and height the parent allows.
            val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
            val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
            layout(width, height) {
                // placeRelative mirrors the position in right-to-left layouts, so the origin
                // becomes the top right edge there.
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }

    @Composable
    @JvmStatic
    fun InfoScreen(modifier: Modifier) {
        val handler = LocalUriHandler.current
        // Keyed on the handler, so the lambda is rebuilt only when the UriHandler changes. A tap
        // anywhere in the column opens PRIVACY_URL.
        val onClick = remember(handler) { { handler.openUri(PRIVACY_URL) } }
        // Column laid out from the top, aligned to the start edge
        Column(modifier.then(Modifier.clickable(onClick = onClick)), Arrangement.Top, Alignment.Start) {
            // TextAlign.Left is absolute, so this text stays on the left edge even in
            // right-to-left layouts. The second text differs only in taking the theme's primary
            // colour.
            Text(
                stringResource(2131755406),
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                stringResource(2131755407),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    const val PRIVACY_URL = "https://app-docs.example/privacypolicy"

    @JvmStatic
    fun interleave(first: String, second: String): String {
        // first must be as long as second or exactly one character longer; any other length
        // difference throws.
        val difference = first.length - second.length
        if (difference < 0 || difference > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        val builder = StringBuilder(first.length + second.length)
        // Takes characters in turn, first then second. For example, "ace" and "bd" give "abcde",
        // and equal lengths end with a character from second.
        for (index in 0 until first.length) {
            builder.append(first[index])
            if (second.length > index) {
                builder.append(second[index])
            }
        }
        return builder.toString()
    }

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        // Appends count question marks separated by commas. A count of 3 gives "?,?,?"; a count of
        // zero or less appends nothing.
        for (index in 0 until count) {
            builder.append("?")
            if (index < count - 1) {
                builder.append(",")
            }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun bundleOf(vararg pairs: Pair<*, *>): Bundle {
        val bundle = Bundle(pairs.size)
        for (pair in pairs) {
            // Each key must be a String, because the cast fails for any other type.
            val key = pair.first as String
            val value = pair.second
            when (value) {
                // A null value is stored as a null String entry, so the key is present with no
                // value.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    // Object arrays are sorted by their runtime component type, not by their
                    // contents. An Array<Any> that holds only Strings therefore falls through to
                    // the Serializable or error branch.
                    val componentType = value.javaClass.componentType!!
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            val canonicalName = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                        }
                        // An array of a Serializable type that is not Parcelable or CharSequence,
                        // such as Array<Int>, is stored as one Serializable value.
                        bundle.putSerializable(key, value as Serializable)
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> bundle.putBinder(key, value)
                is Size -> bundle.putSize(key, value)
                is SizeF -> bundle.putSizeF(key, value)
                else -> {
                    val canonicalName = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                }
            }
        }
        return bundle
    }

    @JvmStatic
    fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
        val targetTimeUnit = targetUnit.timeUnit
        val sourceTimeUnit = sourceUnit.timeUnit
        // TimeUnit.convert truncates, so factor is 0 when the source unit is smaller than the
        // target. The division branch handles that case: 1500 milliseconds to seconds gives factor
        // 0, then 1500 / 1000 = 1.5.
        val factor = targetTimeUnit.convert(1L, sourceTimeUnit)
        if (factor > 0L) {
            return value * factor
        }
        return value / sourceTimeUnit.convert(1L, targetTimeUnit)
    }

    @JvmStatic
    fun convertTimeValue(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow. For example, 1999 milliseconds gives 1 second.
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
    }

    @JvmStatic
    fun convertTimeAmount(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
    }

    // Fast cube root: bit-level initial guess refined by two Newton steps
    @JvmStatic
    fun cbrt(x: Float): Float {
        val estimate = java.lang.Float.intBitsToFloat(
            ((java.lang.Float.floatToRawIntBits(x).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
        )
        // Each step computes e - (e - x / e²) / 3, and 0.33333334f is the float nearest one third.
        val refined = estimate - (estimate - x / (estimate * estimate)) * 0.33333334f
        return refined - (refined - x / (refined * refined)) * 0.33333334f
    }

    @JvmStatic
    fun mixHash(value: Int): Int {
        // Multiplies, rotates left by 15 bits, then multiplies again. Int overflow wraps silently,
        // and that wrapping is part of the mixing.
        return Integer.rotateLeft(value * -862048943, 15) * 461845907
    }

    @JvmStatic
    fun isNotContinuationByte(value: Byte): Boolean {
        // Returns false only for signed bytes from -128 to -65 and true for every other byte. For
        // example, 0x80 read as -128 gives false and 0x41 gives true.
        return value > -65
    }

    @JvmStatic
    fun requireNotNull(value: Any?, message: String) {
        if (value == null) {
            // Throws NullPointerException, not IllegalArgumentException, and returns nothing, so
            // the caller's type is not narrowed afterwards.
            throw NullPointerException(message)
        }
    }

    @JvmStatic
    fun pointerIdToString(value: Long): String {
        return "PointerId(value=$value)"
    }

    // Packs two floats into one long: first in the high 32 bits, second in the low 32 bits
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        val high = java.lang.Float.floatToRawIntBits(first).toLong()
        // The mask is needed because toLong sign-extends: a negative second float has its sign bit
        // set, and without the mask the ones would overwrite first in the high 32 bits.
        return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun packedEquals(first: Long, second: Long): Boolean {
        // Compares raw bits, so pairs holding 0f and -0f differ, and identical NaN bit patterns
        // compare equal.
        return first == second
    }

    @JvmStatic
    fun broadcast(context: Context, intent: Intent) {
        // setPackage limits delivery to this app's own components, and the permission argument
        // also requires each receiver to hold the package's RECEIVE_BROADCASTS permission.
        context.sendBroadcast(intent.setPackage(context.packageName), "${context.packageName}.permission.RECEIVE_BROADCASTS")
    }

    @JvmStatic
    fun notifyActiveProfile(context: Context, uuid: UUID) {
        val uuidAction = Intents.uuidAction
        // The UUID is sent as its string form under the "uuid" extra, so receivers read it back
        // with getStringExtra.
        val intent = Intent(uuidAction).putExtra("uuid", uuid.toString())
        broadcast(context, intent)
    }

    @JvmStatic
    fun toModel(spec: WorkSpec): WorkGenerationalId {
        // Only the id and generation are copied, so two WorkSpecs with the same pair map to equal
        // identifiers.
        return WorkGenerationalId(spec.id, spec.generation)
    }

    // Builds a rect from a packed offset (left, top) and a packed size (width, height)
    @JvmStatic
    fun toRect(offset: Long, size: Long): Rect {
        val xBits = (offset shr 32).toInt()
        val left = java.lang.Float.intBitsToFloat(xBits)
        val yBits = (offset and 0xffffffffL).toInt()
        val top = java.lang.Float.intBitsToFloat(yBits)
        val startX = java.lang.Float.intBitsToFloat(xBits)
        // right and bottom are the offset plus the size. For example, offset (10, 20) and size
        // (30, 40) give Rect(10, 20, 40, 60).
        val right = java.lang.Float.intBitsToFloat((size shr 32).toInt()) + startX
        val startY = java.lang.Float.intBitsToFloat(yBits)
        val bottom = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) + startY
        return Rect(left, top, right, bottom)
    }

    @JvmStatic
    fun createComponent(name: String, version: String): Component<LibraryVersion> {
        val libraryVersion = LibraryVersion(name, version)
        // An into-set component, so several library versions can be registered and collected as
        // one set of LibraryVersion. This factory returns the same captured instance each time it
        // runs.
        val builder = Component.intoSetBuilder(LibraryVersion::class.java)
        builder.factory(ComponentFactory { libraryVersion })
        return builder.build()
    }

    @JvmStatic
    fun createComponentWithContext(name: String, extractor: VersionExtractor<Context>): Component<LibraryVersion> {
        val builder = Component.intoSetBuilder(LibraryVersion::class.java)
        // Declares Context as required, so the container must provide it. The extractor runs only
        // when the factory is invoked, reading the version from the Context it is given.
        builder.add(Dependency.required(Context::class.java))
        builder.factory(ComponentFactory { LibraryVersion(name, extractor.extract(it.get(Context::class.java))) })
        return builder.build()
    }
}
