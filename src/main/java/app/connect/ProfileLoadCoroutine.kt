/*
 * Collects the shared config flow into an EventCollector wrapped by FlowCollectorWrapper. It
 * suspends until that flow completes or the calling coroutine is cancelled.
 */
package app.connect

import app.achievement.EventCollector
import app.connect.FlowCollectorWrapper
import app.store.ConfigFlow
import kotlinx.coroutines.CoroutineScope

internal class ProfileLoadCoroutine(
    private val viewModel: ProfileViewModel,
) {
    suspend fun run(source: CoroutineScope) {
        val sharedStore = ConfigFlow.getInstance().getFlow()
        sharedStore.collect(
            FlowCollectorWrapper(EventCollector(5, viewModel), 4)
        )
    }

}
