package app.credit

import com.google.android.gms.internal.measurement.N1_2
import kotlin.Unit

/**
 * Coroutine that collects the shared flow held by G6.g_2 on behalf of [viewModel].
 */
class CreditLoadCoroutine(
    val viewModel: CreditViewModel,
    completion: o8.d_2<Any?>?
) : q8.i_2(2, completion), x8.e_2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: o8.d_2<*>): o8.d_2<Unit> {
        return CreditLoadCoroutine(viewModel, completion as o8.d_2<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as J8.z_2, p2 as o8.d_2<*>) as CreditLoadCoroutine).invokeSuspend(Unit)
    }

    /**
     * Collecting a shared flow normally does not complete, so the state-1 resume path is reached
     * only if collection returns.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val a_ = p8.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            N1_2.A(o)
            return Unit
        }
        N1_2.A(o)
        val j = viewModel
        val flow = G6.g_2.d.a
        val e = E6.e_2(2, j)
        // label is set before collecting so a later resume does not start the collection a second
        // time.
        label = 1
        flow.a(A3.b_2(e, 1), this)
        // Always reports suspension here, whatever flow.a returned.
        return a_
    }
}
