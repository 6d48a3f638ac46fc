/*
 * Applies a new period to Provider and, when deltaMs is positive, waits that long on the default
 * dispatcher. It then resets TimerManager at once, or, if a reset is already pending, sets the
 * next flag instead.
 */
package app.service2

import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScheduleTask(
    private val deltaMs: Long,
    private val periodMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.log("tim:mgr", "scheduled, delta:[$deltaMs]")
        Provider.applyPeriod(periodMs)

        // A delta of zero or less skips the wait, so the reset decision is made immediately.
        if (deltaMs > 0) {
            withContext(Dispatchers.Default) { DelayedReset(deltaMs)(this) }
        }

        val state = TimerManager.state
        val pending = state.pending
        if (pending != null) {
            synchronized(TimerManager) {
                state.next = true
            }
            AppLog.log("tim:mgr", "pending reset")
        } else {
            TimerManager.reset()
        }
    }
}
