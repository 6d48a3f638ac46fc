/*
 * Adapts a shared no-argument callback into a two-argument suspend lambda taking a CoroutineScope.
 * Each invoke builds a fresh instance bound to the given completion and runs the callback once,
 * synchronously, returning Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.transact

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

internal class BlockRunner(
    private val block: Ref.ObjectRef<() -> Unit>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BlockRunner(block, completion as Continuation<Any?>)
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(value, completion) as BlockRunner).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // block.element is read when the lambda runs, so a callback placed into the shared ref
        // after creation is the one called.
        block.element.invoke()
        return Unit
    }
}
