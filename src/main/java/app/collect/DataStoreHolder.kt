package app.collect

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

/**
 * Owns the preferences store for one name, importing the shared preferences file of the same name
 * on first use.
 */
internal class DataStoreHolder(context: Context, val name: String) {
    val dataStore: DataStore<Preferences> = preferencesDataStore(
        name = name,
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { ctx -> listOf(SharedPreferencesMigration(ctx, name)) },
    ).getValue(context, ::dataStore)

    /**
     * A thread-local flag to track if any edits are currently in progress.
     * This helps prevent potential deadlocks from nested edit calls.
     */
    val threadLocal = ThreadLocal<Boolean>()

    /**
     * Modifies the data in Data Store, blocking the calling thread until the edit is done.
     */
    fun edit(block: (MutablePreferences) -> Unit) {
        // runBlocking keeps the caller's thread, so the thread-local flag set inside applies to
        // that same thread.
        runBlocking {
            DataStoreEditLambda(this@DataStoreHolder, block)(this)
        }
    }
}
