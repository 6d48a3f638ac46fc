/*
 * Carries legacy shared-preferences values into a Preferences snapshot for a DataStore migration,
 * without overwriting keys the snapshot already has; a companion lambda just bundles an
 * AchievementState with a map into a pair. The migration copies the current data into a mutable
 * set, adds each remaining legacy entry under a typed key chosen from the value's runtime type,
 * and returns an immutable snapshot.
 */
package app.achievement

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Pairs the state with the map.
 */
public val pairStateWithMap: suspend (AchievementState, Map<*, *>) -> Pair<AchievementState, Map<*, *>> =
    { state, map -> state to map }

/**
 * Copies the legacy shared preferences values whose keys are not yet in the current preferences.
 */
public val migrateSharedPreferences: suspend (SharedPreferencesView, Preferences) -> Preferences =
    { sharedPrefs, currentData ->
        val currentKeys = currentData.asMap().keys.map { it.name }
        val filteredSharedPreferences = sharedPrefs.getAll().filter { (key, _) -> key !in currentKeys }
        val mutablePreferences = currentData.toMutablePreferences()
        for ((key, value) in filteredSharedPreferences) {
            // Keys match by name alone, so a current int key named a blocks a legacy string a.
            // With no else branch, values of other types are dropped: legacy {a=true, b=3} with
            // current a yields only an int key b.
            when (value) {
                is Boolean -> mutablePreferences[booleanPreferencesKey(key)] = value
                is Float -> mutablePreferences[floatPreferencesKey(key)] = value
                is Int -> mutablePreferences[intPreferencesKey(key)] = value
                is Long -> mutablePreferences[longPreferencesKey(key)] = value
                is String -> mutablePreferences[stringPreferencesKey(key)] = value
                is Set<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    mutablePreferences[stringSetPreferencesKey(key)] = value as Set<String>
                }
            }
        }
        mutablePreferences.toPreferences()
    }
