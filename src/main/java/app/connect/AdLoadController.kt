/*
 * Runs a node reload, then either finishes after a random pause or starts the interim ad sequence.
 * When loading is set, the reload is launched in the given scope and done is set afterwards;
 * otherwise it waits 1500 ms, reloads on IO, then launches five jobs that each update the shared
 * InterimAdsState.
 */
package app.connect

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.AdViewModel
import app.ui.LifecycleHolder
import app.ui.RememberedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdLoadController(
    private val viewModel: NetworkStateViewModel,
    private val done: MutableState<Boolean>,
    private val adManager: AdViewModel,
    private val loading: MutableState<Boolean>,
    private val state: MutableState<InterimAdsState>,
    private val context: Context,
    private val config: RememberedState,
    private val listener: LifecycleHolder?
) {
    suspend fun run(event: CoroutineScope) {
        if (loading.value) {
            event.launch {
                ProfileReloadJob(viewModel).run()
            }
        } else {
            delay(1500)
            withContext(Dispatchers.IO) {
                ProfileReloadJob(viewModel).run()
            }
        }

        if (loading.value) {
            // Math.random() is in [0,1), so the pause runs from 1000 to 2799 ms.
            val finishDelay = (Math.random() * 1800).toLong() + 1000
            delay(finishDelay)
            done.value = true
            return
        }

        AdViewModel.retryManualInit("conn")

        // These five jobs run concurrently, and each one copies the current state and changes a
        // single field.
        event.launch { DelayedStatusUpdate(state).run() }
        event.launch { LoadAdUnit5002(adManager, context, config, listener, state).run() }
        event.launch { ShowAd3001(adManager, context, state, listener).run() }
        event.launch { LoadAdUnit4001(adManager, context, state).run() }
        event.launch { DelayedTimeoutUpdate(state).run() }
    }
}
