/*
 * Implements a three-argument function whose kind, fixed at construction, picks one of three
 * branches in invoke. Kinds 0 and 1 make the same z0_2.b call apart from the string resource id,
 * and every other kind takes a third branch with its own arguments.
 */
package app.paywall

import G.n0_2
import X.z0_2
import Y4.a_2
import b0.r_2
import c1.k_2
import com.google.android.gms.internal.measurement.G1_2
import w0.q_2
import w0.w_2

class ButtonLabelComposable(private val kind: Int) : (n0_2, r_2, Int) -> Unit {
    /**
     * One shared instance per kind, so callers can reuse these rather than build new ones.
     */
    companion object {
        val PRIMARY_BUTTON = ButtonLabelComposable(0)
        val SECONDARY_BUTTON = ButtonLabelComposable(1)
        val TEXT_BUTTON = ButtonLabelComposable(2)
    }

    override fun invoke(rowScope: n0_2, composer: r_2, intValue: Int) {
        when (kind) {
            0 -> {
                // The mask keeps bits 0 and 4, so the test holds only when bit 4 is set and bit 0
                // is clear: 16 and 48 pass, while 17 and 1 fail. Only then, and only if
                // composer.A() is true, is composer.R() called in place of z0_2.b.
                if ((intValue and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val stringResource = G1_2.x(2131755084, composer)
                    val fontSize = a_2.t(17)
                    val white = q_2.c
                    val medium = k_2.g0
                    z0_2.b(stringResource, null, white, fontSize, null, medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058)
                }
            }
            1 -> {
                if ((intValue and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val stringResource2 = G1_2.x(2131755388, composer)
                    val fontSize2 = a_2.t(17)
                    val white2 = q_2.c
                    val medium2 = k_2.g0
                    z0_2.b(stringResource2, null, white2, fontSize2, null, medium2, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058)
                }
            }
            else -> {
                // Any kind other than 0 or 1 ends up here, not just 2.
                if ((intValue and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val stringResource3 = G1_2.x(2131755083, composer)
                    // Unlike the other branches, this one passes null where they pass k_2.g0,
                    // passes a_2.t(15) instead of 17, and uses different trailing int arguments.
                    z0_2.b(stringResource3, null, w_2.c(4287137928L), a_2.t(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122)
                }
            }
        }
    }
}
