/*
 * Coroutine body that waits for the given job to finish, then builds a SessionEntry from delayMs
 * and emits it twice: first as it is, then wrapped in a SessionEntryWrapper.
 */
package app.nav

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as WorkerJob
import app.events.EventEmitter
import app.events.SessionEntry
import app.events.SessionEntryWrapper

class TimedRetryCoroutine(
    private val scope: WorkerJob,
    private val delayMs: Long,
    private val sink: EventEmitter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(outer: CoroutineScope) {
        // join returns once the job has completed, whether it finished normally or was cancelled.
        scope.join()
        val stop = SessionEntry(delayMs)
        val child = SessionEntryWrapper(stop)
        sink.emitEvent(stop)
        sink.emitEvent(child)
    }
}
