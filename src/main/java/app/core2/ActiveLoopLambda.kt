package app.core2

import app.ads.analytics.LambdaDispatcher
import app.runtime.StyleApplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ActiveLoopLambda(
    private val scope: CoroutineScope,
) {
    suspend fun run() {
        // Repeats until the scope is cancelled, reading the current coroutine context on each
        // pass.
        while (scope.isActive) {
            val ctx = coroutineContext
            val payload = StyleApplier.forContext(ctx)
            payload.dispatch(LambdaDispatcher(6))
        }
    }
}
