package app.core2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

internal class AwaitWithCancelLambda(
    private val awaiter: ReceiveChannel<DragSnapshot>,
) {
    /**
     * Returns the awaited snapshot; if await throws, the loop is still cancelled and the exception
     * propagates.
     */
    suspend fun run(scope: CoroutineScope): DragSnapshot {
        // The helper loop runs only while waiting and is cancelled afterwards, also on failure
        val job = scope.launch {
            ActiveLoopLambda(this).run()
        }
        return try {
            awaiter.receive()
        } finally {
            job.cancel()
        }
    }
}
