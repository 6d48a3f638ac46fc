/*
 * Continuation frame for a suspending call to AppContext.dispatch, with fields that keep state
 * across a suspension. On resumption invokeSuspend stores the result, sets the label's sign bit
 * and calls dispatch again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.transact

import app.core.AppContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class SuspendingCallContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var value: Any? = null
    var ref: Ref.ObjectRef<*>? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Mark the call as resumed before re-entering the suspend function.
        this.label = label or Int.MIN_VALUE
        return AppContext.dispatch(null, 0, null, null, this)
    }
}
