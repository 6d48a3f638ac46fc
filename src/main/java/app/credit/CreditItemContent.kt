/*
 * Draws a single text chosen by a fixed index, using resource strings and per-index styling. Index
 * 0 and index 1 take a style from the value read through G0_2.a and add the same vertical padding
 * of 8. Index 2 sets a color and a weight, while index 3 and other values pass plain defaults. The
 * companion holds one shared instance for each index from 0 to 4.
 */
package app.credit

import G.a0_2
import X.F0_2
import X.G0_2
import X.z0_2
import Z0.I_2
import com.google.android.gms.internal.measurement.G1_2
import kotlin.Unit

/**
 * Text-only composable content.
 *
 * [index] 0 and 1: list item texts with vertical padding,
 * 2: button label, 3: outlined button label, any other value: text button label.
 */
class CreditItemContent(
    val index: Int
) : x8.f_2<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerObj: Any?, changed: Any?): Any? {
        val r = composerObj as b0.r_2
        val flags = (changed as Number).toInt()
        // This uses the same test as the other content classes: flags 16 with composer.A() true
        // takes the R path and draws nothing, while flags 17 always draws.
        if ((flags and 0x11) == 16 && r.A()) {
            r.R()
            return Unit
        }

        // Index 1 and index 3 read the same resource string but draw it differently.
        when (index) {
            0 -> {
                val noteText = G1_2.x(2131755106, r)
                // Index 0 takes the l field of the read value, while index 1 takes the i field.
                val style: I_2 = (r.j(G0_2.a) as F0_2).l
                val modifier = a0_2.n(p0.j_2.a, 0.0f, 8f, 1)
                z0_2.b(noteText, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, r, 48, 0, 131068)
            }
            1 -> {
                val headerText = G1_2.x(2131755066, r)
                val styleValue = (r.j(G0_2.a) as F0_2).i
                val modifier = a0_2.n(p0.j_2.a, 0.0f, 8f, 1)
                z0_2.b(headerText, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, styleValue, r, 48, 0, 131068)
            }
            2 -> {
                val title = G1_2.x(2131755102, r)
                val textColor = w0.q_2.c
                z0_2.b(title, null, textColor, 0L, null, c1.k_2.f0, 0L, null, 0L, 0, false, 0, 0, null, r, 1573248, 0, 262074)
            }
            3 -> {
                val subtitle = G1_2.x(2131755066, r)
                z0_2.b(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, r, 0, 0, 262142)
            }
            else -> {
                val textButtonText = G1_2.x(2131755064, r)
                z0_2.b(textButtonText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, r, 0, 0, 262142)
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val ITEM_NOTE = CreditItemContent(0)

        @JvmField
        val ITEM_HEADER = CreditItemContent(1)

        @JvmField
        val BUTTON_LABEL = CreditItemContent(2)

        @JvmField
        val OUTLINED_BUTTON_LABEL = CreditItemContent(3)

        /**
         * No case matches index 4, so this instance uses the else branch, as would any value below
         * 0 or above 3.
         */
        @JvmField
        val TEXT_BUTTON_LABEL = CreditItemContent(4)
    }
}
