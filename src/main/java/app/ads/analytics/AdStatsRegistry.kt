/*
 * Turns an ad type name into a string Preferences key and keeps it in statsByAdType. Each type's
 * key is built once, and later calls return that same object.
 */
package app.ads.analytics

import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

import app.core.AppContainer

import okio.ByteString.Companion.encodeUtf8

sealed class AdStatsRegistry {
    companion object {
        val statsByAdType = mutableMapOf<String, Any?>()

        // Key name is the first 12 hex chars of MD5(package name + "adan_stats_" + ad type).
        fun getStats(adType: String): Preferences.Key<String> {
            // On a miss, the key is built from the hashed name and stored, so the hashing runs
            // only on a type's first request. A repeated type hits the cache.
            var o = statsByAdType[adType]
            if (o == null) {
                val context: Context = AppContainer.application()
                val s = "adan_stats_".plus(adType)
                val s1 = (context.packageName + s).encodeUtf8().md5().hex().substring(0, 12)
                o = stringPreferencesKey(s1)
                statsByAdType[adType] = o
            }
            return o as Preferences.Key<String>
        }
    }
}
