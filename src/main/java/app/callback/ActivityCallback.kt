package app.callback

import android.app.Activity
import ads.bridge.AdError2
import ads.bridge.AdInstance
import ads.bridge.AdPlacementListener
import app.ads.AdViewModel
import app.encoding.ParcelEncoder
import app.logging.AppLog
import app.prefs.AppPreferences
import java.lang.ref.WeakReference

/**
 * Show listener of the awake splash (EventCollector kind 1, kind 5 here): a shown ad stores its
 * time under "awk:at", which starts the next awk_interval, and a closed ad preloads the host's
 * placement for the next return. The activity is held weakly.
 */
class ActivityCallback(
    activity: Activity,
    val host: ParcelEncoder,
    val adViewModel: Lazy<AdViewModel>,
    val kind: Int,
) : AdPlacementListener {
    /**
     * Held weakly so this listener does not keep the activity from being collected.
     */
    private val activityRef = WeakReference(activity)

    override fun onAdLoaded(placementName: String, ad: AdInstance) {
    }

    override fun onAdLoadFailed(placementName: String, error: AdError2) {
        AppLog.log("splash", "awake splash failed [$placementName]")
    }

    override fun onAdImpression(placementName: String, ad: AdInstance) {
        // The time is stored when the ad is shown, not when it closes. With no preferences,
        // nothing is stored.
        AppPreferences.instance.prefs?.edit()?.putLong("awk:at", System.currentTimeMillis())?.apply()
    }

    override fun onAdClicked(placementName: String, ad: AdInstance) {
    }

    override fun onAdHidden(placementName: String, ad: AdInstance) {
        // Once the activity has been collected, the preload is skipped.
        val activity = activityRef.get() ?: return
        // host.second must be a String placement name; anything else throws ClassCastException.
        AdViewModel.preloadAd(activity, host.second as String)
    }
}
