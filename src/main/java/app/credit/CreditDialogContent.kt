/*
 * Renders one of three pieces of composable content, chosen by the fixed kind value, using the two
 * untyped slots first and second differently for each kind. Each call casts the composer argument
 * to b0.r_2 and the changed argument to a number, then either takes the composer's R path or
 * builds the content. Kind 0 reads two state holders into an accept label. Kind 1 lays out a
 * column holding a badge box, texts, four rows and two buttons. Any other kind hands first to
 * b4.q_2.b, with a callback kept against second. The slot contents must match the kind, because
 * each branch casts them.
 */
package app.credit

import G.a0_2
import G.p0_2
import J5.u0_2
import Q0.G_2
import X.f0_2
import X.z0_2
import b0.W_2
import com.google.android.gms.internal.measurement.G1_2
import kotlin.Unit

/**
 * Composable content used by the credit screen.
 *
 * [kind] 0: label of the accept button, with the remaining seconds while [first] is false
 *           (params: flag state, seconds state).
 * [kind] 1: offer card with crown badge, texts, icon rows and the two buttons
 *           (params: button click, text button click).
 * any other [kind]: [first] rendered filling the available size, with a change callback built from [second].
 */
class CreditDialogContent(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : x8.f_2<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerObj: Any?, changed: Any?): Any? {
        // kind is fixed for each instance, so one object always renders the same branch; kind 2,
        // -1 or any other value falls through to the last branch.
        when (kind) {
            // --- Accept button label ---
            0 -> {
                val composer = composerObj as b0.r_2
                val flags = (changed as Number).toInt()
                // The mask 0x11 keeps bits 16 and 1, so the result is 16 only when bit 16 is set
                // and bit 1 is clear. For example, flags 16 gives 16 and can take the R path,
                // while flags 17 gives 17 and always builds the content. The R path also needs
                // composer.A() to be true.
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // first and second must be W_2 holders of a Boolean and a number, or the casts
                    // throw ClassCastException. CreditSection passes countdownState as first and
                    // shareFromValid as second, so the seconds shown are read from shareFromValid.
                    val label = if (!((first as W_2<*>).value as Boolean))
                        // While the flag is false, the number (for example 5) is passed to G_2.i
                        // with the "Accept (" and "s)" pieces; once the flag is true, the plain
                        // "Accept" text is used.
                        G_2.i(((second as W_2<*>).value as Number).toInt(), "Accept (", "s)")
                    else "Accept"
                    z0_2.b(label, null, 0L, Y4.a_2.t(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126)
                }
                return Unit
            }

            // --- Offer card content ---
            1 -> {
                val composer = composerObj as b0.r_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val modifier = p0.j_2.a
                    val columnModifier = a0_2.l(p0_2.b(modifier, 1.0f), 24f)
                    val columnPolicy = G.x_2.a(G.j_2.c, p0.b_2.o0, composer, 48)
                    // The column setup runs in this order: key, locals, materialized modifier,
                    // then a0 and one of k or k0 chosen by S. The badge box below repeats the same
                    // order, and CreditSection repeats it again.
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = G1_2.u(composer, columnModifier)
                    val constructor = P0.f_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    // The five setter calls run in a fixed order: measure policy, locals, key,
                    // reusable, then modifier. The box below reuses these same setter objects.
                    val setMeasurePolicy = P0.f_2.e
                    b0.h_2.C(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = P0.f_2.d
                    b0.h_2.C(composer, columnLocals, setLocals)
                    val setKey = P0.f_2.f
                    b0.h_2.u(composer, columnKey, setKey)
                    val setReusable = P0.f_2.g
                    b0.h_2.y(composer, setReusable)
                    val setModifier = P0.f_2.c
                    b0.h_2.C(composer, columnMaterialized, setModifier)

                    // Crown badge
                    val badgeClip = t0.g_2.a(p0_2.f(modifier, 80f), O.e_2.a(40f))
                    val accent = U6.b_2.a
                    val badgeModifier = B.z_2.e(badgeClip, w0.q_2.b(accent, 0.12f), w0.w_2.b)
                    val boxPolicy = G.o_2.d(p0.b_2.f0, false)
                    val boxKey = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = G1_2.u(composer, badgeModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    b0.h_2.C(composer, boxPolicy, setMeasurePolicy)
                    b0.h_2.C(composer, boxLocals, setLocals)
                    // For the box, the key and reusable steps go through a single A4.t_2.r call,
                    // instead of the separate b0.h_2.u and b0.h_2.y calls used for the column.
                    A4.t_2.r(boxKey, composer, setKey, composer, setReusable)
                    b0.h_2.C(composer, boxMaterialized, setModifier)
                    val emojiSize = Y4.a_2.t(48)
                    z0_2.b("\ud83d\udc51", null, 0L, emojiSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262126)
                    // This branch makes two a0 calls and two p(true) calls; this one follows the
                    // box contents, and the last one follows the text button.
                    composer.p(true)
                    a0_2.d(composer, p0_2.c(modifier, 20f))

                    // Title (2131755390)
                    z0_2.b(G1_2.x(2131755390, composer), null, accent, Y4.a_2.t(24), null, c1.k_2.h0, 0L, j1.k_2(3), 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261034)

                    a0_2.d(composer, p0_2.c(modifier, 8f))

                    // Subtitle (2131755389)
                    val subtitle = G1_2.x(2131755389, composer)
                    val subtitleSize = Y4.a_2.t(15)
                    z0_2.b(subtitle, null, w0.w_2.c(4287137928L), subtitleSize, null, null, 0L, j1.k_2(3), 0L, 0, false, 0, 0, null, composer, 24960, 0, 261098)

                    a0_2.d(composer, p0_2.c(modifier, 28f))

                    // Icon and emoji rows
                    u0_2.j(2131623979, null, G1_2.x(2131755378, composer), composer, 0, 2)
                    // The same gap of 12 separates the four rows and also the two buttons.
                    val rowGap = 12f
                    a0_2.d(composer, p0_2.c(modifier, rowGap))
                    u0_2.j(0, "\u23f0", G1_2.x(2131755379, composer), composer, 54, 0)
                    a0_2.d(composer, p0_2.c(modifier, rowGap))
                    u0_2.j(0, "\ud83c\udf10", G1_2.x(2131755376, composer), composer, 54, 0)
                    a0_2.d(composer, p0_2.c(modifier, rowGap))
                    u0_2.j(0, "\u26a1", G1_2.x(2131755377, composer), composer, 54, 0)

                    a0_2.d(composer, p0_2.c(modifier, 32f))

                    // Buttons
                    val buttonModifier = p0_2.c(p0_2.b(modifier, 1.0f), 52f)
                    val buttonShape = O.e_2.a(26f)
                    val buttonColors = X.g_2.a(accent, 0L, 0L, composer, 14)
                    // first must be the x8.a_2<Unit> click action for the filled button and second
                    // the one for the text button; any other slot type makes these casts throw.
                    f0_2.a(first as x8.a_2<Unit>, buttonModifier, false, buttonShape, buttonColors, null, null, null, O6.d_2.a, composer, 805306416, 484)

                    a0_2.d(composer, p0_2.c(modifier, rowGap))

                    val textButtonModifier = p0_2.b(modifier, 1.0f)
                    f0_2.g(second as x8.a_2<Unit>, textButtonModifier, false, null, null, null, O6.d_2.b, composer, 805306416, 508)
                    composer.p(true)
                }
                return Unit
            }

            // --- Content filling the available size ---
            else -> {
                // In this branch first must be a b4.u_2 and second a cb.b_2.
                val composer = composerObj as b0.r_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    val fillMaxSize = p0_2.c
                    // This W call and the p(false) after the cast bracket only the callback step,
                    // not the b4.q_2.b call.
                    composer.W(935779487)
                    val target = second as cb.b_2
                    val targetChanged = composer.f(target)
                    var onChange = composer.L()
                    // The value from composer.L() is reused as the callback unless
                    // composer.f(target) is true or the value equals b0.m.a. In either of those
                    // cases, a new Z0.v_2 built from target replaces it and is passed to h0.
                    if (targetChanged || onChange == b0.m.a) {
                        onChange = Z0.v_2(target)
                        composer.h0(onChange)
                    }
                    val onChangeCallback = onChange as x8.c_2<Any?, Unit>
                    composer.p(false)
                    b4.q_2.b(
                        first as b4.u_2,
                        fillMaxSize,
                        false,
                        null,
                        onChangeCallback,
                        null,
                        null,
                        null,
                        composer,
                        48
                    )
                }
                return Unit
            }
        }
    }
}
