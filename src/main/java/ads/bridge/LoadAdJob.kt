/*
 * Loads one ad for a placement inside a coroutine. The job checks that the SDK is enabled, waits
 * up to 10 s for the platform to be ready, and runs the platform's initialize. It then creates and
 * stores the ad, marks the placement "loading", and starts the load with a LoadRequest that
 * carries the listener. Each failure path reports to the listener with an error code and returns.
 */
package ads.bridge

import android.content.Context
import app.encoding.LoadRequest

class LoadAdJob(
    val placement: AdPlacement,
    val listener: StringPair,
    val placementName: String,
    val context: Context
) {

    suspend fun run() {
        val config = placement.config
        // A disabled SDK fails at once with code "1004", before any waiting.
        if (!AdManager.isSdkReady) {
            listener.onAdLoadFailed(placementName,
                AdError2("1004", "Platform '" + config.name + "' initialization timeout", null))
            return
        }
        try {
            // Uses the shared mode-0 controller and waits at most 10000 ms for state to leave -1.
            val ready = AdController.shared.isPlatformReady(config.name, 10000L)
            if (!ready) {
                listener.onAdLoadFailed(placementName,
                    AdError2("1006", "Platform '" + config.name + "' initialization timeout", null))
                return
            }
            val platform = PlatformRegistry.findPlatform(config.name)
            // If the platform is missing at this point, there is no error, and loading continues.
            val initError = platform?.initialize(context) as? AdError2
            if (initError != null) {
                listener.onAdLoadFailed(placementName, initError)
                return
            }
            val newAd = placement.createAd()
            // The ad is stored before load starts. getReadyAd and showAd still treat it as not
            // ready until the state becomes "loaded".
            PlacementRegistry.placementMap[placementName] = newAd
            PlacementRegistry.setState(placementName, "loading")
            newAd.load(context, LoadRequest(placementName, listener))
        } catch (e: Exception) {
            val fe = AdError2("1004", "Load failed: " + e.message, e)
            PlacementRegistry.setState(placementName, "failed")
            listener.onAdLoadFailed(placementName, fe)
        }
    }
}
