/*
 * Runs resetLambda as a single edit of the analytics preferences store.
 */
package app.ads.analytics

import androidx.datastore.preferences.core.edit

object DailyResetTask {

    suspend fun run() {
        AdTypeRegistry.getAdAnalyticsDs2().edit(resetLambda)
    }
}
