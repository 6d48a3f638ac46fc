package app.connect

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.AdViewModel

class LoadAdUnit4001(
    private val adManager: AdViewModel,
    private val context: Context,
    private val state: MutableState<InterimAdsState>
) {
    suspend fun run() {
        val loaded = adManager.fetchAd(context, "4001")
        // The fetch result, a loaded ad or the failure, is kept as the reward result.
        state.value = state.value.copy(reward = loaded)
    }
}
