/*
 * Marks the shared state as timed out 40 seconds after it starts.
 */
package app.connect

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedTimeoutUpdate(private val state: MutableState<InterimAdsState>) {
    suspend fun run() {
        delay(40000)
        state.value = state.value.copy(timeout = true)
    }
}
