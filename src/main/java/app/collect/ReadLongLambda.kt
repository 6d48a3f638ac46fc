/*
 * Reads one Long key from the first DataStore snapshot, returning -1 when no snapshot arrives or
 * the key is not set.
 */
package app.collect

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class ReadLongLambda(
    private val holder: DataStoreHolder,
    private val key: Preferences.Key<Long>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Long {
        val data = holder.dataStore.data
        val prefs = data.firstOrNull()
        val value = prefs?.get(key)
        return value ?: -1L
    }
}
