package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One value of the tracking DataStores: kind 0 the last reported order id of [PurchasePrefs]
 * (null when none), kind 1 the attr_ins count of [AttributionPrefs] (0 when none).
 */
class PrefValueFlow(data: Flow<Preferences>, kind: Int) : Flow<Any?> by data.map({
    /**
     * The ?: 0 binds only to the else branch, so kind 0 stays null when no order is stored; every
     * kind other than 0 reads the count.
     */
    if (kind == 0) it[PurchasePrefs.lastOrderId] else it[AttributionPrefs.attrCount] ?: 0
})

/** Stores the attr_ins count. */
class SaveAttrCount(private val count: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[AttributionPrefs.attrCount] = count
    }
}

/** Stores the order id (or token) of the last purchase_suc; a null clears it. */
class SaveLastOrderId(private val orderId: String?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Removed rather than assigned, since a String key cannot be set to null.
        if (orderId == null) prefs.remove(PurchasePrefs.lastOrderId) else prefs[PurchasePrefs.lastOrderId] = orderId
    }
}
