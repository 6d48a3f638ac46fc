/*
 * Runs one ticker session: it prepares TimerManager and builds a ticker that fires every
 * syncIntervalMillis on the default dispatcher. It drives TickerLoop in a child scope until the
 * loop ends, then cancels the channel and logs the exit.
 */
package app.service2

import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.coroutineScope

@OptIn(ObsoleteCoroutinesApi::class)
internal class TickerRunner() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TimerManager.prepare()
        val delayMS = TimerManager.syncIntervalMillis
        val channel = ticker(delayMS, context = Dispatchers.Default)
        // Failures of the tick loop and of the cancel are ignored
        try {
            coroutineScope { TickerLoop(channel)(this) }
        } catch (
            e: Throwable
        ) {
        }
        try {
            // Cancelling stops the ticker's producer once the loop no longer receives from it.
            channel.cancel()
        } catch (e: Throwable) {
        }
        AppLog.log("tim:mgr", "ticker exit")
    }
}
