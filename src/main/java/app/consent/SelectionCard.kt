/*
 * SelectionCard lays out one column with 24f padding holding a title, a description, four
 * DurationOption entries and a final f0_2.a element that receives onSelect. The entries get
 * indices 1 to 4 and values 15, 20, 30 and 45, and each is marked selected by comparing its index
 * with selectedIndex. The column opens with a0 and closes with the single p(true) at the end, with
 * 16f or 24f gaps between children.
 */
package app.consent

import G.A_2
import G.a0_2
import G.p0_2
import G.x_2
import G.z_2

import X.F0_2
import X.G0_2
import X.f0_2
import X.t_2
import X.u_2
import X.z0_2

import Z0.I_2

import app.options.DurationOption

import b0.b1_2
import b0.k0_2

import com.google.android.gms.internal.measurement.G1_2

class SelectionCard(val selectedIndex: Int, val onSelect: Function0<*>) : (Any?, Any?, Any?) -> Any {
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val columnScope: A_2 = receiver as A_2
        val composer: b0.r_2 = composerArg as b0.r_2
        val flags: Int = (changed as Number).toInt()
        // The masked value is 16 only when bit 0x10 is set and bit 0x01 is clear; then R runs if
        // composer.A() is true.
        if ((flags and 0x11) == 16 && composer.A()) {
            composer.R()
        } else {
            val baseModifier: p0.j_2 = p0.j_2.a
            val fillModifier: p0.m = p0_2.b(baseModifier, 1f)
            val largeSpacing: Float = 24f
            val columnModifier: p0.m = a0_2.l(fillModifier, largeSpacing)
            val alignStart: p0.c_2 = p0.b_2.o0
            val columnPolicy: z_2 = x_2.a(G.j_2.c, alignStart, composer, 48)
            val tl: Int = composer.T.hashCode()
            val columnLocals: k0_2 = composer.l()
            val mergedModifier: p0.m = G1_2.u(composer, columnModifier)
            val nodeFactory: P0.z_2 = P0.f_2.b
            composer.a0()
            if (composer.S) composer.k(nodeFactory) else composer.k0()
            b0.h_2.C(composer, columnPolicy, P0.f_2.e)
            b0.h_2.C(composer, columnLocals, P0.f_2.d)
            b0.h_2.u(composer, tl, P0.f_2.f)
            b0.h_2.y(composer, P0.f_2.g)
            b0.h_2.C(composer, mergedModifier, P0.f_2.c)
            val titleText: String = G1_2.x(2131755405, composer)
            val typography: b1_2 = G0_2.a
            val headlineStyle: I_2 = (composer.j(typography) as F0_2).f
            val fontWeight: c1.k_2 = c1.k_2.h0
            z0_2.b(
                titleText,
                null,
                (composer.j(u_2.a) as t_2).a,
                0L,
                null,
                fontWeight,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                headlineStyle,
                composer,
                1572864,
                0,
                131002
            )
            val smallSpacing: Float = 16f
            a0_2.d(composer, p0_2.c(baseModifier, smallSpacing))
            val descText: String = G1_2.x(2131755404, composer)
            val descStyle: I_2 = (composer.j(typography) as F0_2).j
            z0_2.b(
                descText,
                null,
                0L,
                0L,
                null,
                null,
                0L,
                j1.k_2(3),
                0L,
                0,
                false,
                0,
                0,
                descStyle,
                composer,
                0,
                0,
                130046
            )
            // 24f separates the description from the first entry and the third entry from the
            // fourth; 16f separates the rest.
            a0_2.d(composer, p0_2.c(baseModifier, largeSpacing))
            // Entries 1 to 3 need an exact match, so selectedIndex 0 or below leaves all four
            // unselected.
            DurationOption.render(1, 15, selectedIndex == 1, composer, 438)
            a0_2.d(composer, p0_2.c(baseModifier, smallSpacing))
            DurationOption.render(2, 20, selectedIndex == 2, composer, 438)
            a0_2.d(composer, p0_2.c(baseModifier, smallSpacing))
            DurationOption.render(3, 30, selectedIndex == 3, composer, 438)
            a0_2.d(composer, p0_2.c(baseModifier, largeSpacing))
            // Entry 4 uses >=, so any index from 4 up selects it; selectedIndex 7 highlights only
            // this entry.
            DurationOption.render(4, 45, selectedIndex >= 4, composer, 438)
            a0_2.d(composer, p0_2.c(baseModifier, smallSpacing))
            val customButtonModifier: p0.m = p0_2.b(baseModifier, 1f)
            val buttonContent: j0.d_2 = SelectionButtonContent.content
            // onSelect is passed as is with the full-width modifier and
            // SelectionButtonContent.content; the card never changes selectedIndex itself.
            f0_2.a(
                onSelect,
                customButtonModifier,
                false,
                null,
                null,
                null,
                null,
                null,
                buttonContent,
                composer,
                805306416,
                508
            )
            // Closes the column opened by a0; no p(false) is needed because this card opens no W
            // groups.
            composer.p(true)
        }
        return Unit
    }
}
