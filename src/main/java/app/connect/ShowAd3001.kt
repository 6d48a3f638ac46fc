/*
 * Fetches interstitial unit 3001, marks interstitial in the shared state, and shows the ad only if
 * the placement registry reports it as loaded.
 */
package app.connect

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import ads.bridge.AdController
import ads.bridge.AdListenerAdapter
import ads.bridge.AdManager
import ads.bridge.PlacementRegistry
import app.ads.AdViewModel
import app.config.ConfigManager
import app.ui.LifecycleHolder

class ShowAd3001(
    private val adManager: AdViewModel,
    private val context: Context,
    private val state: MutableState<InterimAdsState>,
    private val listener: LifecycleHolder?
) {
    suspend fun run() {
        adManager.fetchAd(context, "3001")
        // Interstitial is set once the fetch returns, whatever it returned.
        state.value = state.value.copy(interstitial = true)

        // A missing entry or null value counts as idle, so nothing is shown.
        val currentState = PlacementRegistry.stateMap["3001"]?.get() ?: "idle"

        if (currentState == "loaded") {
            val adapter = AdListenerAdapter(context, 2)
            // Without a listener, the activity behind the adapter is used when it has a lifecycle
            val activity = listener ?: adapter.findActivity() as? LifecycleOwner
            // The activity can still be null here when there is no listener and no
            // lifecycle-owning activity is found.
            AdManager.showAd(
                context,
                "3001",
                adapter,
                null,
                activity,
                AdController(1),
                IgnoredShowListener,
                ConfigManager.isAbiAutoloadEnabled()
            )
        }
    }
}
