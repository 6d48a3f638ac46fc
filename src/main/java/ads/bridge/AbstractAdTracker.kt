/*
 * Turns a shown ad's SDK info into one AdInfo record kept in lastError; once that field is set,
 * later calls change nothing.
 */
package ads.bridge

import com.torvolia.core.api.TUAdInfo

abstract class AbstractAdTracker(metadata: AdMetadata) : AdInstance(metadata) {

    // Records the revenue info of the first shown ad only
    open fun captureAdInfo(adInfo: TUAdInfo) {
        val existing = lastError
        if (existing != null) return

        // networkFirmId is stored in string form; the other SDK fields pass through as read.
        val updatedInfo = AdInfo(
            getPlatform(),
            adInfo.networkFirmId.toString(),
            getAdType(),
            adInfo.adsourceId,
            adInfo.publisherRevenue.toDouble(),
            adInfo.currency
        )
        this.lastError = updatedInfo
    }
}
