/*
 * Turns each Preferences snapshot into one value picked by kind and passes it on. Missing keys
 * become zero, so an empty store still emits.
 */
package app.service2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsFlowEmitter(
    val upstream: FlowCollector<Any?>,
    val owner: ConfigStore,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kinds 0 and 2 to 8 emit a Long, and kind 1 emits an Int; ConfigStore.long casts through
     * Number to accept both.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> upstream.emit((value as Preferences).get(owner.store.a) ?: 0L)
            1 -> upstream.emit((value as Preferences).get(owner.store.j) ?: 0)
            2 -> upstream.emit((value as Preferences).get(owner.store.k) ?: 0L)
            3 -> upstream.emit((value as Preferences).get(owner.store.h) ?: 0L)
            4 -> upstream.emit((value as Preferences).get(owner.store.d) ?: 0L)
            5 -> upstream.emit((value as Preferences).get(owner.store.e) ?: 0L)
            6 -> {
                val value2 = (value as Preferences).get(owner.store.i)
                upstream.emit(value2 ?: 0L)
            }
            7 -> upstream.emit((value as Preferences).get(owner.store.g) ?: 0L)
            8 -> upstream.emit((value as Preferences).get(owner.store.c) ?: 0L)
            else -> {
                // Any other kind, such as 9, emits true only when the stored value is exactly 1.
                val value2 = (value as Preferences).get(owner.store.f)
                upstream.emit((value2 ?: 0) == 1)
            }
        }
    }
}
