/*
 * Runs the startup sequence behind the splash screen. It first gives the ad SDK up to 10 s to
 * initialise. It then starts profile preloading, the ad step and, for users who have not finished
 * the guide, an extra ad fetch, all in parallel in the caller's scope. It waits for them up to 15
 * or 20 s and fills the progress bar. If the lifecycle owner is not destroyed, it logs and calls
 * onComplete. Timeouts and failures in these steps are ignored, so the splash always moves on.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics.Analytics
import app.logging.AppLog
import app.connect.ProfileViewModel
import app.paywall.PaywallViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

class SplashFlowCoroutine(
    private val progressController: MutableIntState,
    private val lifecycleOwner: LifecycleOwner,
    private val onComplete: () -> Unit,
    private val startTime: MutableState<Long>,
    private val adViewModel: AdViewModel,
    private val viewModel: ProfileViewModel,
    private val paywallViewModel: PaywallViewModel,
    private val context: Context,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Written before the async tasks start, because the ad step reads it to compute its
        // durations.
        startTime.value = System.currentTimeMillis()

        Analytics.log(
            "start_splash",
            mapOf(
                "what" to "open",
                "duration" to 0L,
            ),
        )

        progressController.intValue = 0

        // A failed or timed-out SDK init is discarded and the flow continues.
        runCatching {
            withTimeout(10_000L) {
                initSdkTask(adViewModel)
            }
        }

        val preload = scope.async {
            preloadTask(viewModel)
        }

        val closeAd = scope.async {
            SplashAdTimeoutCoroutine(paywallViewModel, startTime, adViewModel, context, lifecycleOwner)
                .invoke(scope)
        }

        // `!!` throws if the preferences object is null. The guide task runs only while
        // "guide:completed" is false or absent.
        val guideFetch = if (!AppPreferences.getInstance().preferences!!.getBoolean("guide:completed", false)) {
            scope.async {
                delayedFetchAdTask(scope, adViewModel, context)
            }
        } else {
            null
        }

        // wait longer when the extra guide task is running
        val timeout = if (guideFetch == null) 15_000L else 20_000L

        // Because runCatching also swallows cancellation, ensureActive below rethrows if the
        // caller itself was cancelled, so onComplete is not reached after the screen goes away.
        runCatching {
            withTimeout(timeout) {
                awaitAdsTask(preload, closeAd, guideFetch)
            }
        }
        currentCoroutineContext().ensureActive()

        progressController.intValue = 100

        // Navigating from a destroyed owner is skipped; the flow just logs and stops.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            AppLog.error("splash", "activity is destroyed")
            return
        }

        Analytics.log(
            "start_splash",
            mapOf(
                "what" to "next",
                "duration" to System.currentTimeMillis() - startTime.value,
            ),
        )

        onComplete()
    }
}
