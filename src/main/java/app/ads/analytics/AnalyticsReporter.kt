/*
 * Receives each snapshot of the analytics store as a name-to-value map and passes it to the daily
 * and total holders. It then flags the data as loaded and, when logging is on, logs an eCPM report
 * for every registered ad type.
 */
package app.ads.analytics

import app.logging.AppLog
import kotlinx.coroutines.flow.FlowCollector

object AnalyticsReporter : FlowCollector<Map<String, Any>> {

    override suspend fun emit(value: Map<String, Any>) {
        AdFactory.dailyStats.i(value)
        AdFactory.totalStats.i(value)
        AdFactory.loaded = true
        if (AppLog.isEnabled()) {
            val sb = StringBuilder()
            sb.append("=== AD Analytics Report ===\n")
            sb.append("Date: ").append(AdFactory.dateFormat.format(java.util.Date())).append("\n\n")
            sb.append("--- Daily Statistics ---\n")
            for (typeId in AdTypeRegistry.adTypes) {
                val daily = AdFactory.dailyStats.value[typeId]
                val dailyImps = daily?.dailyImpressionCount ?: 0
                // eCPM is the sum divided by the impression count, with 0.0 for an absent type or
                // a zero count; a sum of 6.0 over 3 impressions logs 2.00.
                val dailyEcpm = if (daily != null && daily.dailyImpressionCount > 0) {
                    daily.dailyEcpmSum / daily.dailyImpressionCount
                } else 0.0
                sb.append("$typeId: Impressions=$dailyImps, eCPM=${String.format("%.2f", dailyEcpm)}\n")
            }
            sb.append("\n--- Total Statistics ---\n")
            // The totals section reads the total holder, not the daily one.
            for (typeId in AdTypeRegistry.adTypes) {
                val total = AdFactory.totalStats.value[typeId]
                val totalImps = total?.totalImpressionCount ?: 0
                val totalEcpm = if (total != null && total.totalImpressionCount > 0) {
                    total.totalEcpmSum / total.totalImpressionCount
                } else 0.0
                sb.append("$typeId: Impressions=$totalImps, eCPM=${String.format("%.2f", totalEcpm)}\n")
            }
            AppLog.log("adan", sb.toString())
        }
    }
}
