package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.core.AppContainer

/** The process-wide preferences DataStore behind ConfigStore (credits, premium flag, reminder time). */
object DataStoreHolder {
    /**
     * Lazy, so the file opens on first use, once AppContainer can give a context. DataStore allows
     * only one instance per file in a process, so it must be made only here.
     */
    val dataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create { AppContainer.context().preferencesDataStoreFile("cfgstore") }
    }
}
