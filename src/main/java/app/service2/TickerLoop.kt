/*
 * Waits for each tick from the channel and passes it to TimerManager.onTick with the sync
 * interval. It stops when the scope is no longer active or receiving throws.
 */
package app.service2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive

internal class TickerLoop(
    private val manager: ReceiveChannel<Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Stop once the ticker channel fails or is closed
            try {
                manager.receive()
            } catch (e: Throwable) {
                break
            }
            TimerManager.onTick(TimerManager.syncIntervalMillis)
        }
    }
}
