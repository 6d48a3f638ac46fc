package app.service2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One value of [ConfigStore] as a flow: the case index picks the SettingsFlowEmitter kind
 * (0 → 1, 1 → 2, 2 → 0, 3..8 unchanged, anything else → 9), as ScopedFlowCollector does.
 */
class SettingsFlow(
    val upstream: Flow<Preferences>,
    val owner: ConfigStore,
    val caseIndex: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The kind is fixed per collect, e.g. caseIndex 2 gives kind 0, 5 stays 5, 12 gives 9.
        val kind = when (caseIndex) {
            0 -> 1
            1 -> 2
            2 -> 0
            in 3..8 -> caseIndex
            else -> 9
        }
        // Each collection wraps the collector in a new SettingsFlowEmitter.
        upstream.collect(SettingsFlowEmitter(collector, owner, kind))
    }
}
