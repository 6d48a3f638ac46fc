/*
 * Suspends the calling coroutine for delayMs milliseconds; the scope passed in is ignored.
 */
package app.service2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedReset(
    private val delayMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
    }
}
