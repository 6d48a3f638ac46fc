package app.achievement

import M8.d0_2
import app.ads.analytics.AdStatsStore
import app.task.NotImplementedException

object ReportEmitter {
    suspend fun invoke() {
        (AdStatsStore.totalStats.X as d0_2<*>).a(TrackingCollector.purchase)
        throw NotImplementedException(0, 0)
    }
}
