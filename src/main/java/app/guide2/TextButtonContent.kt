/*
 * Draws one fixed text label at 16 sp in the accent colour with the label font weight. It holds no
 * state, so the companion's single INSTANCE is shared by every caller.
 */
package app.guide2

import com.google.android.gms.internal.measurement.G1_2

import helpers.Units

import material.Texts

import runtime.Composer

import text.FontWeight

import theme.Colors

import kotlin.Unit

class TextButtonContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // Nothing changed and the composer may skip: keep the previous output.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = G1_2.x(2131755159, composer)
            Texts.text(
                label, null, Colors.ACCENT, Units.sp(16), null, FontWeight.LABEL, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058
            )
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE: TextButtonContent = TextButtonContent()
    }
}
