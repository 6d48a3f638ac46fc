/*
 * Holds one ad type's impression, click, eCPM and revenue tallies as an immutable value, with
 * daily and running totals side by side and the day they were last touched; each event returns an
 * updated copy that also restamps that day.
 */
package app.ads.analytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding goes through AdTypeStatsSerializer, which drops default-valued fields but the date.
 */
@Serializable(with = AdTypeStatsSerializer::class)
data class AdTypeStats(
    @SerialName("t")
    val adType: String,
    @SerialName("dic")
    val dailyImpressionCount: Int = 0,
    @SerialName("tic")
    val totalImpressionCount: Int = 0,
    @SerialName("des")
    val dailyEcpmSum: Double = 0.0,
    @SerialName("drs")
    val dailyRevenueSum: Double = 0.0,
    @SerialName("tes")
    val totalEcpmSum: Double = 0.0,
    @SerialName("trs")
    val totalRevenueSum: Double = 0.0,
    @SerialName("ud")
    val lastUpdateDate: String = currentDateString(),
    @SerialName("dcc")
    val dailyClickCount: Int = 0,
    @SerialName("tcc")
    val totalClickCount: Int = 0,
) {
    /**
     * Adds price to both eCPM sums, revenue to both revenue sums and one to both impression
     * counts; starting from zeros, withImpression(2.0, 0.002) gives counts of 1 and sums of 2.0
     * and 0.002.
     */
    fun withImpression(price: Double, revenue: Double): AdTypeStats = copy(
        dailyImpressionCount = dailyImpressionCount + 1,
        totalImpressionCount = totalImpressionCount + 1,
        dailyEcpmSum = dailyEcpmSum + price,
        dailyRevenueSum = dailyRevenueSum + revenue,
        totalEcpmSum = totalEcpmSum + price,
        totalRevenueSum = totalRevenueSum + revenue,
        lastUpdateDate = currentDateString(),
    )

    /** One click bumps both click counters and stamps today's date. */
    fun withClick(): AdTypeStats = copy(
        dailyClickCount = dailyClickCount + 1,
        totalClickCount = totalClickCount + 1,
        lastUpdateDate = currentDateString(),
    )

    companion object {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // Formats the current time in the JVM default time zone, so a new day starts at local
        // midnight.
        fun currentDateString(): String = dateFormat.format(Date())
    }
}
