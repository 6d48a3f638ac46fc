/*
 * Gives the app one preferences DataStore, the "adan" file, for ad analytics, opened on the
 * application from AppContainer, and lists the five ad type names.
 */
package app.ads.analytics

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import app.core.AppContainer

object AdAnalyticsStore {
    /**
     * The delegate builds the store once and hands the same instance back on later reads, which
     * keeps a single DataStore open for this file.
     */
    private val Context.adAnalyticsDs: DataStore<Preferences> by preferencesDataStore(name = "adan")
    val adTypes = arrayOf("banner", "interstitial", "native", "reward", "splash")

    fun getAdAnalyticsDs2(): DataStore<Preferences> {
        val application: Application = AppContainer.application()
        return application.adAnalyticsDs
    }
}
