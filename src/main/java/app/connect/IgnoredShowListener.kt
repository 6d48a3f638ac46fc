package app.connect

import ads.bridge.AdError2
import ads.bridge.AdInstance
import ads.bridge.AdPlacementListener

/** Show listener for ads whose show events nobody waits for (the interstitial after connect). */
object IgnoredShowListener : AdPlacementListener {
    /**
     * Every callback is empty, so even a failed load leaves no log entry.
     */
    override fun onAdLoaded(placementName: String, ad: AdInstance) {}

    override fun onAdLoadFailed(placementName: String, error: AdError2) {}

    override fun onAdImpression(placementName: String, ad: AdInstance) {}

    override fun onAdClicked(placementName: String, ad: AdInstance) {}

    override fun onAdHidden(placementName: String, ad: AdInstance) {}
}
