/*
 * Invoking it calls TimerManager.reset() and ignores the scope passed in.
 */
package app.service2

import kotlinx.coroutines.CoroutineScope

internal class ResetTask() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimerManager.reset()
    }
}
