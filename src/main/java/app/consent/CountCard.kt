/*
 * CountCard takes a scope, a composer and flags and lays out one row with 16f padding. The row
 * holds a 40f circle box on the left and a text column on the right. selected decides the circle's
 * color and its content: a check icon when true, count as text when false. The column shows a line
 * built with count and a line built with max. The row, circle and column are each started with a0
 * and closed with p(true) in nested order, reusing the node factory and setters taken once for the
 * row.
 */
package app.consent

import C0.J_2

import G.A_2
import G.a0_2
import G.k0_2
import G.m0_2
import G.n0_2
import G.p0_2
import G.x_2

import N0.H_2

import X.F0_2
import X.G0_2
import X.K_2
import X.t_2
import X.u_2
import X.z0_2

import Z0.I_2

import app.dispatch.Utils

import b0.b1_2

import com.google.android.gms.internal.measurement.G1_2

import w0.L_2
import w0.w_2

class CountCard(val selected: Boolean, val count: Int, val max: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        val scope: A_2 = receiver as A_2
        val composer: b0.r_2 = composerArg as b0.r_2
        val flags: Int = (changed as Number).toInt()
        // The masked value is 16 only when bit 0x10 is set and bit 0x01 is clear, as for flags 16
        // or 18 but not 17; then R runs if composer.A() is true.
        if ((flags and 0x11) == 16 && composer.A()) {
            composer.R()
        } else {
            val baseModifier: p0.j_2 = p0.j_2.a
            val fillModifier: p0.m = p0_2.b(baseModifier, 1f)
            val padding: Float = 16f
            val rowModifier: p0.m = a0_2.l(fillModifier, padding)
            val alignment: p0.d_2 = p0.b_2.l0
            val rowPolicy: m0_2 = k0_2.a(G.j_2.a, alignment, composer, 48)
            val tl: Int = composer.T.hashCode()
            val rowLocals: b0.k0_2 = composer.l()
            val rowModifierApplied: p0.m = G1_2.u(composer, rowModifier)
            val rowLayoutNodeFactory: P0.z_2 = P0.f_2.b
            composer.a0()
            if (composer.S) composer.k(rowLayoutNodeFactory) else composer.k0()
            val setMeasurePolicy: P0.e_2 = P0.f_2.e
            b0.h_2.C(composer, rowPolicy, setMeasurePolicy)
            val setLocals: P0.e_2 = P0.f_2.d
            b0.h_2.C(composer, rowLocals, setLocals)
            val setCompositeKey: P0.e_2 = P0.f_2.f
            b0.h_2.u(composer, tl, setCompositeKey)
            val applyKey: P0.d_2 = P0.f_2.g
            b0.h_2.y(composer, applyKey)
            val setModifier: P0.e_2 = P0.f_2.c
            b0.h_2.C(composer, rowModifierApplied, setModifier)
            val circleBgModifier: p0.m = t0.g_2.a(p0_2.f(baseModifier, 40f), O.e_2.a)
            val circleBgColor: Long
            // Both branches read composer.j(u_2.a). When selected, the a field is used as is;
            // otherwise the A field goes through w0.q_2.b with 0.5f. Each branch has its own W key
            // closed by p(false).
            if (selected) {
                composer.W(365934308)
                circleBgColor = (composer.j(u_2.a) as t_2).a
                composer.p(false)
            } else {
                composer.W(365936591)
                circleBgColor = w0.q_2.b((composer.j(u_2.a) as t_2).A, 0.5f)
                composer.p(false)
            }
            val circleModifier: p0.m = B.z_2.e(circleBgModifier, circleBgColor, w_2.b)
            val boxMeasurePolicy: H_2 = G.o_2.d(p0.b_2.f0, false)
            val tl2: Int = composer.T.hashCode()
            val boxLocals: b0.k0_2 = composer.l()
            val boxCircleModifier: p0.m = G1_2.u(composer, circleModifier)
            composer.a0()
            // The circle reuses the row's factory and setters, but its key and apply steps go
            // through Utils.applyStyles with tl2 instead of the direct h_2.u and h_2.y calls.
            if (composer.S) composer.k(rowLayoutNodeFactory) else composer.k0()
            b0.h_2.C(composer, boxMeasurePolicy, setMeasurePolicy)
            b0.h_2.C(composer, boxLocals, setLocals)
            Utils.applyStyles(tl2, composer, setCompositeKey, composer, applyKey)
            b0.h_2.C(composer, boxCircleModifier, setModifier)
            if (selected) {
                composer.W(223304823)
                // The check icon is built once and cached in a static field
                var checkIcon: C0.g_2? = r9.g_2.b
                if (checkIcon == null) {
                    val vc: C0.f_2 = C0.f_2("Rounded.Check", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val defaultFillType: Int = J_2.a
                    val fill: L_2 = L_2(w0.q_2.b)
                    val h: C0.h_2 = C0.h_2(0)
                    h.o(9f, 16.17f)
                    h.m(5.53f, 12.7f)
                    h.g(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                    h.g(-0.39f, 0.39f, -0.39f, 1.02f, 0f, 1.41f)
                    h.n(4.18f, 4.18f)
                    h.g(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0f)
                    h.m(20.29f, 7.71f)
                    h.g(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f)
                    h.g(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f)
                    h.m(9f, 16.17f)
                    h.e()
                    C0.f_2.a(vc, h.Y, fill)
                    checkIcon = vc.b()
                    r9.g_2.b = checkIcon
                }
                val description: String = G1_2.x(2131755093, composer)
                val iconColor: Long = w0.q_2.c
                K_2.b(checkIcon, description, p0_2.f(baseModifier, 24f), iconColor, composer, 3456, 0)
                composer.p(false)
            } else {
                composer.W(223610483)
                // count appears through toString as is, so -1 or 1000 show unchanged.
                val countText: String = count.toString()
                val countStyle: I_2 = (composer.j(G0_2.a) as F0_2).h
                z0_2.b(
                    countText,
                    null,
                    w0.q_2.c,
                    0L,
                    null,
                    c1.k_2.h0,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    countStyle,
                    composer,
                    1573248,
                    0,
                    131002
                )
                composer.p(false)
            }
            // Pairs with the a0 made for the circle, so the following column is opened after the
            // circle is closed.
            composer.p(true)
            // The column starts from baseModifier, not the row's fill modifier, and gets padding
            // through a0_2.p before n0_2.a with 1f.
            val textModifier2: p0.m = n0_2.a(a0_2.p(baseModifier, padding, 0f, 0f, 0f, 14), 1f)
            val columnPolicy: G.z_2 = x_2.a(G.j_2.c, p0.b_2.n0, composer, 0)
            val tl3: Int = composer.T.hashCode()
            val colLocals: b0.k0_2 = composer.l()
            val colModifier: p0.m = G1_2.u(composer, textModifier2)
            composer.a0()
            if (composer.S) composer.k(rowLayoutNodeFactory) else composer.k0()
            b0.h_2.C(composer, columnPolicy, setMeasurePolicy)
            b0.h_2.C(composer, colLocals, setLocals)
            Utils.applyStyles(tl3, composer, setCompositeKey, composer, applyKey)
            b0.h_2.C(composer, colModifier, setModifier)
            // The first line's string takes count as its only argument and the second takes max;
            // their styles are the h and k fields of the value read through G0_2.a.
            val dayFormatStr: String = G1_2.y(2131755402, arrayOf<Any>(count), composer)
            val typography: b1_2 = G0_2.a
            val labelStyle: I_2 = (composer.j(typography) as F0_2).h
            z0_2.b(
                dayFormatStr,
                null,
                0L,
                0L,
                null,
                c1.k_2.h0,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                labelStyle,
                composer,
                1572864,
                0,
                131006
            )
            z0_2.b(
                G1_2.y(2131755403, arrayOf<Any>(max), composer),
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (composer.j(typography) as F0_2).k,
                composer,
                0,
                0,
                131070
            )
            // The first p(true) closes the text column and the second the row opened at the top.
            composer.p(true)
            composer.p(true)
        }
        return Unit
    }
}
