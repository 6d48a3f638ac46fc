/*
 * Checks whether ConfigStore's scoped flow has any emissions. Only if it does, runs Collector(2,
 * null) on the IO dispatcher.
 */
package app.achievement

import app.flow.FlowUtils
import app.service2.ConfigStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreCheckCoroutine() {
    val page = ConfigStore.instance.scopedFlow()
    val hasRestore = FlowUtils.hasEmissions(page)
    if (hasRestore) {
        withContext(Dispatchers.IO, Collector(2, null))
    }
}
