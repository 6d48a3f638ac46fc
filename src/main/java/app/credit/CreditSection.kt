/*
 * Builds the credit card content as a column holding texts, either the offer or an empty-state
 * text, a nested buttons column and a conditional block. The offer-selection and
 * accept-confirmation callbacks are kept and rebuilt when any of six inputs reports a change, yet
 * both are built from dialogState alone. The accept button's enabled state and its label both read
 * countdownState, so they switch together. countdownState and isLoading must hold Booleans, or the
 * casts throw.
 */
package app.credit

import G.a0_2
import G.p0_2
import O6.I_2
import X.F0_2
import X.G0_2
import X.f0_2
import X.z0_2
import android.content.Context
import b0.W_2
import com.google.android.gms.internal.measurement.G1_2
import kotlin.Unit

/**
 * Card content of the credit section: heading, description, the offer
 * (or an empty-state text when [creditInfo] is null), the text and accept
 * buttons, the "no_credit" block and, while [isLoading] is false, a 120dp
 * block built from [tabListener].
 */
class CreditSection(
    val creditInfo: g7.a_2?,
    val viewModel: CreditViewModel,
    val onAccept: x8.a_2<Unit>,
    val scope: J8.z_2,
    val context: Context,
    val dialogState: CreditActions,
    val tabListener: I6.b_2,
    val cacheValid: I_2,
    val countdownState: W_2<*>,
    val shareFromValid: W_2<*>,
    val isLoading: W_2<*>
) : x8.f_2<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerObj: Any?, changed: Any?): Any? {
        val composer = composerObj as b0.r_2
        val flags = (changed as Number).toInt()
        // Flags 16 with composer.A() true returns before any content is built; flags 17 always
        // builds.
        if ((flags and 0x11) == 16 && composer.A()) {
            composer.R()
            return Unit
        }

        val mod = p0.j_2.a
        val padding = 16f
        val columnModifier = a0_2.l(mod, padding)
        val arrangement = G.j_2.c
        val columnPolicy = G.x_2.a(arrangement, p0.b_2.n0, composer, 0)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = G1_2.u(composer, columnModifier)
        val constructor = P0.f_2.b
        composer.a0()
        // This is the same setup as the column in CreditDialogContent: k with the constructor when
        // S is true, k0 otherwise.
        if (composer.S) composer.k(constructor) else composer.k0()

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

        val headingText = G1_2.x(2131755105, composer)
        val typography = G0_2.a
        z0_2.b(headingText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as F0_2).g, composer, 0, 0, 131070)

        val creditText = G1_2.x(2131755104, composer)
        val smallGap = 8f
        z0_2.b(creditText, a0_2.p(mod, 0.0f, smallGap, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as F0_2).k, composer, 48, 0, 131068)

        a.a_2.e(a0_2.p(mod, 0.0f, 4f, 0.0f, 0.0f, 13), composer, 6)
        a0_2.d(composer, p0_2.c(mod, padding))

        val empty = b0.m.a
        // Each branch opens with its own W key and ends with p(false), so the offer path and the
        // empty-state path use different keys. The offer path nests a second W and p(false) pair
        // around the callback step.
        if (creditInfo != null) {
            composer.W(-326574708)
            composer.W(-2088737413)
            // Boolean or does not short-circuit, so all six checks run on every pass. If any check
            // is true, or the kept value equals b0.m.a, the callback is rebuilt as B.E_2(15,
            // dialogState).
            val offerChanged = composer.h(creditInfo) or composer.f(onAccept) or composer.h(scope) or
                composer.h(viewModel) or composer.h(context) or composer.f(dialogState)
            var onSelect = composer.L()
            if (offerChanged || onSelect == empty) {
                onSelect = B.E_2(15, dialogState)
                composer.h0(onSelect)
            }
            val onSelectCallback = onSelect as x8.c_2<Any?, Unit>
            composer.p(false)
            Y4.a_2.a(creditInfo, viewModel, false, onSelectCallback, composer, 384, 0)
            composer.p(false)
        } else {
            composer.W(-326209776)
            z0_2.b(G1_2.x(2131755107, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as F0_2).l, composer, 0, 0, 131070)
            composer.p(false)
        }

        a0_2.d(composer, p0_2.c(mod, padding))

        // Buttons column
        val buttonsModifier = p0_2.b(mod, 1.0f)
        val buttonsPolicy = G.x_2.a(arrangement, p0.b_2.o0, composer, 48)
        val buttonsKey = composer.T.hashCode()
        val buttonsLocals = composer.l()
        val buttonsMaterialized = G1_2.u(composer, buttonsModifier)
        composer.a0()
        if (composer.S) composer.k(constructor) else composer.k0()

        b0.h_2.C(composer, buttonsPolicy, setMeasurePolicy)
        b0.h_2.C(composer, buttonsLocals, setLocals)
        A4.t_2.r(buttonsKey, composer, setKey, composer, setReusable)
        b0.h_2.C(composer, buttonsMaterialized, setModifier)

        // The text button calls onAccept directly, while the accept button below goes through the
        // kept callback built from dialogState.
        f0_2.g(onAccept, p0_2.b(mod, 1.0f), false, null, null, null, CreditComposables.textButtonContent, composer, 805306416, 508)
        a0_2.d(composer, p0_2.c(mod, smallGap))

        // countdownState turns true when the countdown finishes (CountdownFinishAction), which is
        // when the label drops its "(Ns)"; the accept button is enabled from then on.
        val acceptEnabled = (countdownState.value as Boolean)
        val acceptModifier = p0_2.c(p0_2.b(mod, 1.0f), 48f)
        composer.W(508185753)
        // These are the same six checks as for the offer callback, under a different W key; here
        // the rebuilt callback is A2.f_2(6, dialogState).
        val acceptChanged = composer.h(creditInfo) or composer.f(onAccept) or composer.h(scope) or
            composer.h(viewModel) or composer.h(context) or composer.f(dialogState)
        var onConfirm = composer.L()
        if (acceptChanged || onConfirm == empty) {
            onConfirm = A2.f_2(6, dialogState)
            composer.h0(onConfirm)
        }
        val onConfirmCallback = onConfirm as x8.a_2<Unit>
        composer.p(false)
        // Kind 0 takes countdownState as its flag and shareFromValid as its seconds, so
        // shareFromValid must hold a number while countdownState is false.
        val acceptLabel = j0.i_2.c(-175239561, CreditDialogContent(countdownState, 0, shareFromValid), composer)
        f0_2.a(onConfirmCallback, acceptModifier, acceptEnabled, null, null, null, null, null, acceptLabel, composer, 805306416, 504)

        a0_2.d(composer, p0_2.c(mod, smallGap))
        O6.p_2.c(p0_2.b(mod, 1.0f), "no_credit", cacheValid, composer, 54)
        // The two a0 calls in this method are matched by two p(true) calls: this one follows the
        // "no_credit" block, and the last one ends the outer column.
        composer.p(true)

        composer.W(-2088676598)
        // The 120 block is built only while isLoading holds false; when it is true, only the W and
        // p(false) calls run.
        if (!(isLoading.value as Boolean)) {
            r9.g_2.a(p0_2.d(p0_2.b(mod, 1.0f), 120f), tabListener, composer, 6)
        }
        composer.p(false)
        composer.p(true)

        return Unit
    }
}
