/*
 * Suspend task that forwards log entries from a channel to a remote observer, one at a time, until
 * its scope stops or delivery fails.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import log.LogEntry
import logging.AppLog
import service.remote.ILogObserver
import java.util.concurrent.CancellationException

class ErrorReportingCollector(
    private val sink: ILogObserver,
    private val flow: Channel<LogEntry>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                sink.observe(flow.receive())
            }
        } catch (e: CancellationException) {
            // Cancellation ends collection without being reported
        } catch (e: Exception) {
            // Any other failure, such as the observer throwing, is logged and ends forwarding.
            AppLog.error("UI crashed", e)
        } finally {
            // NonCancellable lets QueuingCollector take over the same channel even after this
            // coroutine was cancelled.
            withContext(NonCancellable, QueuingCollector(flow))
        }
    }
}
