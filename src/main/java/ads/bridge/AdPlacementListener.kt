/*
 * AdCallbackWrapper calls onAdLoaded and onAdImpression together at show time, and onAdHidden when
 * the ad is closed.
 */
package ads.bridge

/** Show-phase events of a placement. */
interface AdPlacementListener {
    fun onAdLoaded(placementName: String, ad: AdInstance)

    fun onAdLoadFailed(placementName: String, error: AdError2)

    fun onAdImpression(placementName: String, ad: AdInstance)

    fun onAdClicked(placementName: String, ad: AdInstance)

    fun onAdHidden(placementName: String, ad: AdInstance)
}
