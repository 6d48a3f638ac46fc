/*
 * Loads the native ad for unit 5002, then sets native in the shared state.
 */
package app.connect

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import ads.bridge.NativeAdBinder
import app.dispatch.TaggedDispatcher
import host.HostState
import app.ads.AdViewModel
import app.ui.LifecycleHolder
import app.ui.RememberedState

class LoadAdUnit5002(
    private val adManager: AdViewModel,
    private val context: Context,
    private val config: RememberedState,
    private val listener: LifecycleHolder?,
    private val state: MutableState<InterimAdsState>
) {
    suspend fun run() {
        // The container is read lazily, on first use rather than when the dispatcher is built.
        val dispatcher = TaggedDispatcher(object : HostState { override val parentLazy = lazy { config.container.value } })

        // Without a listener, the context must itself be a LifecycleOwner or the cast throws.
        adManager.loadConsentAd(context, "5002", dispatcher, object : NativeAdBinder {}, listener ?: context as LifecycleOwner, null)
        state.value = state.value.copy(native = true)
    }
}
