/*
 * Writes timeMillis under the given Long key in a DataStore edit and returns the preferences that
 * the edit produces.
 */
package app.collect

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

internal class WriteLongLambda(
    private val holder: DataStoreHolder,
    private val key: Preferences.Key<Long>,
    private val timeMillis: Long?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Preferences {
        // A null timeMillis leaves the edit block early, so the key stays unchanged.
        return holder.dataStore.edit { preferences ->
            val current = timeMillis ?: return@edit
            preferences[key] = current
        }
    }
}
