package app.prefs

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KProperty

/**
 * The "purchase" DataStore: the order id (or purchase token) of the last purchase_suc event, so each
 * order is reported once. Read as `dataStoreDelegate.getValue(context, delegatedProperties[0])`.
 */
object PurchasePrefs {
    val dataStoreDelegate = preferencesDataStore(name = "purchase")
    /**
     * Index 0 is dataStoreDelegate's own KProperty, the second argument getValue needs to reach
     * this DataStore.
     */
    val delegatedProperties: Array<KProperty<*>> = arrayOf(PurchasePrefs::dataStoreDelegate)
    val lastOrderId = stringPreferencesKey("pur:last_order")
}
