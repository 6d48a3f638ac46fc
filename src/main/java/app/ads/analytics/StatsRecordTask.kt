package app.ads.analytics

import ads.bridge.AdInstance
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class StatsRecordTask(private val adInfo: AdInstance) {

    suspend fun run() {
        val adType = adInfo.getAdType()
        val price = adInfo.price
        // Without a lastError price, revenue is price / 1000. For example, a price of 2.5 adds
        // 0.0025.
        val errorPrice = adInfo.lastError?.price ?: (price / 1000.0)
        val dataFlow = AdTypeRegistry.getAdAnalyticsDs2().data

        // Nothing is recorded when no stored entry exists for this placement.
        val current = flowLambda(dataFlow, 0, adType).first()
        if (current != null) {
            // On a new day the daily fields are zeroed before the impression is added, so daily
            // sums never span two dates while totals carry over.
            val updated = if (current.lastUpdateDate != AdTypeStats.currentDateString()) {
                current.copy(
                    dailyImpressionCount = 0,
                    dailyEcpmSum = 0.0,
                    dailyRevenueSum = 0.0,
                    lastUpdateDate = AdTypeStats.currentDateString(),
                ).withImpression(price, errorPrice)
            } else {
                current.withImpression(price, errorPrice)
            }
            AdTypeRegistry.getAdAnalyticsDs2().edit(recordLambda(updated))
        }
    }
}
