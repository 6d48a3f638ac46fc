package callbacks

import ads.bridge.AdCallback
import ads.bridge.AdError2
import ads.bridge.AdInstance

/**
 * Forwards the load result to [callback] and, once the ad has loaded, runs the show task. [kind]
 * is the variant tag the callers pass (23: load, then show).
 */
class ShowAdCallback(
    private val callback: AdCallback?,
    private val kind: Int,
    private val showTask: Runnable
) : AdCallback {

    override fun onAdLoaded(placementName: String, ad: AdInstance) {
        // The callback sees the loaded ad before the show task runs.
        callback?.onAdLoaded(placementName, ad)
        showTask.run()
    }

    override fun onAdLoadFailed(placementName: String, error: AdError2?) {
        // A failed load never runs the show task. Only the callback hears of it.
        callback?.onAdLoadFailed(placementName, error)
    }
}
