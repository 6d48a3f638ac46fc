package app.prefs

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.reflect.KProperty

/**
 * The "attribution" DataStore: how many times attr_ins was logged, so it is logged once. Read as
 * `dataStoreDelegate.getValue(context, delegatedProperties[0])`.
 */
object AttributionPrefs {
    val dataStoreDelegate = preferencesDataStore(name = "attribution")
    /**
     * Index 0 is dataStoreDelegate's own KProperty, the second argument getValue expects.
     */
    val delegatedProperties: Array<KProperty<*>> = arrayOf(AttributionPrefs::dataStoreDelegate)
    val attrCount = intPreferencesKey("attr:count")
}
