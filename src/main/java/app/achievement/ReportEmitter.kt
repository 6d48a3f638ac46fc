/*
 * Forwards each total ad stats value to the shared kind 2 tracking collector.
 */
package app.achievement

import app.ads.analytics.AdFactory as AdStatsStore
import app.task.NotImplementedException

object ReportEmitter {
    suspend fun invoke() {
        AdStatsStore.totalStats.flow.collect(TrackingCollector.purchase)
        throw NotImplementedException(0, 0)
    }
}
