package app.redeem

import android.os.Bundle
import androidx.activity.ComponentActivity
import ads.bridge.AdCallback
import ads.bridge.AdError2
import ads.bridge.AdInstance
import ads.bridge.AdManager
import ads.bridge.AdPlacementListener
import app.config.ConfigManager
import app.logging.AppLog
import app.tasks.RetryRunner
import app.tasks.RunResult

/**
 * Shows the rewarded ad of the placement in the "code" extra ("4001", "4002", "3001") and posts
 * the outcome into RetryRunner, which the caller is waiting in: success once the ad was shown and
 * closed, failure when it could not load or show, or when the screen goes away first.
 */
class RedeemActivity : ComponentActivity(), AdPlacementListener {
    /**
     * Set on impression, so a hide without an impression is reported as "not shown".
     */
    private var shown = false
    /**
     * Makes post() run once: whichever of load failure, hide or destroy comes first decides the
     * result.
     */
    private var posted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = intent.getStringExtra("code").orEmpty()
        AppLog.log("redeem", "show [$code] session ${intent.getStringExtra("session")}")
        // With no placement the wait ends at once, before any ad is requested.
        if (code.isEmpty()) {
            post(RunResult(false, "no placement"))
            return
        }
        // As AdViewModel does, the placement is loaded again after the show when the config asks for it.
        AdManager.showAd(this, code, null, null, this, loadCallback, this, ConfigManager.isAbiAutoloadEnabled())
    }

    override fun onDestroy() {
        // Leaving before the ad closed counts as no reward, so the waiting caller is released.
        post(RunResult(false, "cancelled"))
        super.onDestroy()
    }

    private fun post(result: RunResult) {
        if (posted) return
        posted = true
        // Setting runnerState is what releases the caller waiting in RetryRunner.
        RetryRunner.runnerState.value = result
        // Avoids a second finish() when the activity is already closing.
        if (!isFinishing) finish()
    }

    // The load side: a failed load ends the wait at once; a loaded ad goes on to be shown.
    private val loadCallback = object : AdCallback {
        override fun onAdLoaded(placementName: String, ad: AdInstance) {
        }

        override fun onAdLoadFailed(placementName: String, error: AdError2?) {
            post(RunResult(false, error?.message ?: "load failed"))
        }
    }

    override fun onAdLoaded(placementName: String, ad: AdInstance) {
    }

    /**
     * The same failure can arrive here and through loadCallback; only the first reaches post().
     */
    override fun onAdLoadFailed(placementName: String, error: AdError2) {
        post(RunResult(false, error.message))
    }

    override fun onAdImpression(placementName: String, ad: AdInstance) {
        shown = true
    }

    override fun onAdClicked(placementName: String, ad: AdInstance) {
    }

    override fun onAdHidden(placementName: String, ad: AdInstance) {
        post(if (shown) RunResult(true, null) else RunResult(false, "not shown"))
    }
}
