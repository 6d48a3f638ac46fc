package adsetup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Runs [task] a second later, for starts that come right after the process began. */
class DelayedStartTask(private val task: Runnable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation during the delay throws here, so the task is skipped.
        delay(1000L)
        task.run()
    }
}
