/*
 * Adds one impression or one click to an ad type's stored stats and writes the result back. When
 * the stored date is not today, it clears the daily fields first.
 */
package app.ads.analytics

import ads.bridge.AdInstance
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/** Records one impression of [adInfo] into "adan", or one click when [click] is set. */
class StatsRecordTask(private val adInfo: AdInstance, private val click: Boolean = false) {

    suspend fun run() {
        val adType = adInfo.getAdType()
        val price = adInfo.price
        // Revenue is the last error's price or, when there is no error, price / 1000.0; a price of
        // 2.5 records 0.0025.
        val errorPrice = adInfo.lastError?.price ?: (price / 1000.0)
        val dataFlow = AdTypeRegistry.getAdAnalyticsDs2().data

        val current = flowLambda(dataFlow, 0, adType).first()
        // When there is no stored entry, nothing is written.
        if (current != null) {
            val updated = if (current.lastUpdateDate != AdTypeStats.currentDateString()) {
                current.copy(
                    dailyImpressionCount = 0,
                    dailyClickCount = 0,
                    dailyEcpmSum = 0.0,
                    dailyRevenueSum = 0.0,
                    lastUpdateDate = AdTypeStats.currentDateString(),
                )
            } else {
                current
            }.let { if (click) it.withClick() else it.withImpression(price, errorPrice) }
            AdTypeRegistry.getAdAnalyticsDs2().edit(recordLambda(updated))
        }
    }
}
