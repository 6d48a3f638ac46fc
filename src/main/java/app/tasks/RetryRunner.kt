/*
 * Waits on runnerState for a RunResult and reports it once to the callback. It is a success when
 * success is set, otherwise a failure carrying message. runnerState starts at Unit. If collection
 * ends without a RunResult, the callback receives a NullPointerException failure instead.
 */
package app.tasks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

internal object RetryRunner {
    val runnerState: MutableStateFlow<Any> = MutableStateFlow(Unit)

    suspend fun runWithRetry(callback: (Result<RunResult>) -> Unit) {
        val resultHolder = Ref.ObjectRef<Any?>()

        // The collector ends the endless state collection once a RunResult arrives.
        runCatching {
            // runCatching absorbs the CancellationException the collector throws to stop
            // collecting.
            runnerState.collect(ResultCollector(resultHolder, 0))
        }

        val result = resultHolder.element as RunResult?
        if (result != null) {
            val callbackResult = if (result.success) {
                Result.success(result)
            } else {
                Result.failure(Exception(result.message))
            }

            callback(callbackResult)
            // Resets to Unit only if no newer value was posted while the callback ran, so a later
            // result is kept.
            if (runnerState.value == result) {
                runnerState.value = Unit
            }
            return
        }

        callback(
            Result.failure(NullPointerException("result is null"))
        )
    }
}
