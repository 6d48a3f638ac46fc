/*
 * Keeps requesting frames from the monotonic frame clock in the current coroutine context, with an
 * empty callback each time, until the given scope stops being active.
 */
package app.core2

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ActiveLoopLambda(
    private val scope: CoroutineScope,
) {
    @OptIn(ExperimentalComposeApi::class)
    suspend fun run() {
        while (scope.isActive) {
            val ctx = coroutineContext
            val payload = ctx.monotonicFrameClock
            payload.withFrameNanos { }
        }
    }
}
