/*
 * Reads the first snapshot the holder's DataStore emits and returns all its entries as a map, or
 * an empty map if none arrives.
 */
package app.collect

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

internal class ReadDataLambda(
    private val holder: DataStoreHolder,
) {
    suspend operator fun invoke(scope: CoroutineScope): Map<Preferences.Key<*>, Any> {
        val data = holder.dataStore.data
        val prefs = data.firstOrNull()
        return prefs?.asMap() ?: emptyMap()
    }
}
