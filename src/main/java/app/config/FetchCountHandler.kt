package app.config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the configuration again each time the fetch count rises, so later fetches and real-time
 * updates reach the node groups and the SKU catalog.
 */
object FetchCountHandler : FlowCollector<Int> {
    /**
     * The count itself is ignored; every emission applies the whole configuration again.
     */
    override suspend fun emit(value: Int) {
        ConfigManager.applyConfig()
    }
}
