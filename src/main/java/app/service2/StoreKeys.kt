package app.service2

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * The preference keys of [ConfigStore]. The letters are the kinds read by SettingsFlowEmitter:
 * a reset time of the credit cycle (ms), c connect time after the last reset (ms, 0 = none),
 * d connected time counted (s), e additional credits (s), f premium flag (1/0), g credit granted
 * per cycle (s), h time of the scheduled refill (ms), i remaining credits of the cycle (s),
 * j sync counter, k time the purchase reminder was last shown (ms).
 */
class StoreKeys(val owner: ConfigStore) {
    /**
     * The quoted names, not the property letters, identify the values on disk; renaming a string
     * loses what was stored under it.
     */
    val a = longPreferencesKey("tim:reset_at")
    val c = longPreferencesKey("tim:connected_at")
    val d = longPreferencesKey("tim:accum")
    val e = longPreferencesKey("tim:additional")
    /**
     * f and j are Int keys while the rest are Long; a key must keep the type it was written with.
     */
    val f = intPreferencesKey("vip")
    val g = longPreferencesKey("tim:credit_cycle")
    val h = longPreferencesKey("tim:next_reset")
    val i = longPreferencesKey("tim:remaining")
    val j = intPreferencesKey("tim:sync_count")
    val k = longPreferencesKey("pay:reminder_at")
    val lastEnd = longPreferencesKey("tim:last_sync")
}
