package app.guide

import com.google.android.gms.internal.measurement.G1_2

import fonts.TextWeight

import functions.ComposeLambda3

import graphics.Color2

import layout.ButtonScope

import runtime.StyleSet

import text.Texts

import widgets.Widgets

/**
 * kind 0 draws a themed label from string resources at 17 sp; other kinds draw fixed English text
 * at 16 sp.
 */
internal class UnlockButtonLabel(
    private val loading: Boolean,
    private val kind: Int,
) : ComposeLambda3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val button = p1 as ButtonScope
                val state = p2 as StyleSet
                val flags = (p3 as Number).toInt()
                // Bit 4 set with the low bit clear means the inputs are unchanged, so the content
                // is skipped when the composer allows it.
                if (flags and 0b010001 == 0b010000 && state.canSkip()) {
                    state.skipRest()
                } else {
                    val label: String
                    if (loading) {
                        // Each branch gets its own group key so switching loading state replaces
                        // the group instead of reusing it.
                        state.startGroup(1401475897)
                        label = G1_2.x(2131755152, state)
                        state.endGroup(false)
                    } else {
                        state.startGroup(1401562976)
                        label = G1_2.x(2131755159, state)
                        state.endGroup(false)
                    }
                    val typeface = Widgets.sp(17)
                    val textStyle = TextWeight.label
                    // The trailing integers are passed through as call flags and defaults for the
                    // label call.
                    Texts.label(label, null, Color2.content, typeface, null, textStyle, 0L, null, 0L, 0, false, 0, 0, null, state, 1597824, 0, 262058)
                }
            }

            else -> {
                val button = p1 as ButtonScope
                val state = p2 as StyleSet
                val flags = (p3 as Number).toInt()
                if (flags and 0b010001 == 0b010000 && state.canSkip()) {
                    state.skipRest()
                } else {
                    val typeface = Widgets.sp(16)
                    // The label depends only on loading; no resources are looked up here.
                    Texts.label(if (loading) "Loading..." else "Unlock Now", null, 0L, typeface, null, null, 0L, null, 0L, 0, false, 0, 0, null, state, 24576, 0, 262126)
                }
            }
        }
        return Unit
    }
}
