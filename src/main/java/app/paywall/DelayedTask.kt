/*
 * Runs one suspending call as a two-state coroutine. On the first run it stores label 1 and passes
 * i7.v_2.b(), plus an i7.u_2 built from the store and the current time, to t5.b_2.n. A later
 * resume with label 1 only checks the result.
 */
package app.paywall

import com.google.android.gms.internal.measurement.N1_2

/** Coroutine body that hands the current time to [i7.v_2]. */
class DelayedTask(
    @JvmField val viewModel: PaywallViewModel,
    completion: o8.d_2?,
) : q8.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 before the first run, 1 once the call has been issued; any other value makes invokeSuspend
     * throw.
     */
    @JvmField
    var label: Int = 0

    override fun create(any: Any?, d: o8.d_2): o8.d_2 {
        return DelayedTask(viewModel, d)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance through create, so label starts at 0.
        return (create(p1, p2 as o8.d_2) as DelayedTask).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(o: Any?): Any? {
        val coroutineSuspended = p8.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            N1_2.A(o)
        } else {
            N1_2.A(o)
            this.label = 1
            val store = i7.v_2.b
            val currentTimeMillis = System.currentTimeMillis()
            var outcome: Any? = t5.b_2.n(i7.v_2.b(), i7.u_2(store, currentTimeMillis, null), this)
            // Any result other than COROUTINE_SUSPENDED becomes Unit, so only suspension is passed
            // back to the caller.
            if (outcome !== coroutineSuspended) {
                outcome = Unit
            }
            if ((if (outcome !== coroutineSuspended) Unit else outcome) === coroutineSuspended) {
                return coroutineSuspended
            }
        }

        return Unit
    }
}
