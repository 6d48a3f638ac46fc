/*
 * Sets minDelay in the shared state after a random wait of 3500 to 4999 ms.
 */
package app.connect

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedStatusUpdate(private val state: MutableState<InterimAdsState>) {
    suspend fun run() {
        val delayMs = (Math.random() * 1500).toLong() + 3500
        delay(delayMs)
        state.value = state.value.copy(minDelay = true)
    }
}
