package app.credit

import android.content.Context
import com.google.android.gms.internal.measurement.N1_2
import kotlin.Unit

/**
 * Coroutine run when the credit offer is accepted.
 *
 * Logs "direct_credit_accept" with the offer, reports event "4002",
 * then runs the accept action through G6.k_2.
 */
class CreditAcceptCoroutine(
    val creditInfo: g7.a_2,
    val viewModel: CreditViewModel,
    val context: Context,
    val onAccept: x8.a_2<Unit>,
    completion: o8.d_2<Any?>?
) : q8.i_2(2, completion), x8.e_2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: o8.d_2<*>): o8.d_2<Unit> {
        return CreditAcceptCoroutine(creditInfo, viewModel, context, onAccept, completion as o8.d_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as J8.z_2, p2 as o8.d_2<*>) as CreditAcceptCoroutine).invokeSuspend(Unit)
    }

    /**
     * label 0 means first entry, and label 1 means resumption after the suspend call; any other
     * value throws.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val a_ = p8.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            N1_2.A(o)
        } else {
            N1_2.A(o)
            // Logged before the event and before the accept action, so these side effects happen
            // even if that action later suspends or fails.
            C3.c_2.a("direct_credit_accept", l8.y_2.w0(k8.j_2("what", creditInfo.a)))

            CreditViewModel.sendEvent(context, "4002")

            val e = C.h_2(viewModel, creditInfo, onAccept, 2)
            // label is set before the call so a resume after suspension takes the state-1 path and
            // skips logging again.
            label = 1
            // When the action suspends, the suspend marker is returned and the coroutine finishes
            // later through the resume path.
            if (G6.k_2.a.a(e, this) == a_) {
                return a_
            }
        }
        return Unit
    }
}
