package ads.bridge

/** Load result of a placement. */
interface AdCallback {
    /**
     * Called with the ad once its load has succeeded.
     */
    fun onAdLoaded(placementName: String, ad: AdInstance)

    /**
     * The error may be null, so implementations must not assume one.
     */
    fun onAdLoadFailed(placementName: String, error: AdError2?)
}
