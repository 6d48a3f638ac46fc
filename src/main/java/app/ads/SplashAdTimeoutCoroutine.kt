/*
 * Decides whether the splash screen waits for an ad. Premium users skip it at once, with a logged
 * event. Everyone else gets an ad load capped at 15 seconds. Both success paths log a
 * "start_splash" event with the time elapsed since the shared start time. A timeout or load
 * failure comes back as a failed Result and logs nothing.
 */
package app.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.analytics.Analytics
import app.paywall.PaywallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class SplashAdTimeoutCoroutine(
    private val repository: PaywallViewModel,
    private val startTime: MutableState<Long>,
    private val navigator: AdViewModel,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any> {
        val isVip = repository.isPremium()
        if (isVip) {
            Analytics.log(
                "start_splash",
                mapOf(
                    "what" to "skip_ad_vip",
                    "duration" to System.currentTimeMillis() - startTime.value,
                ),
            )
            return Result.success(Unit)
        }
        return runCatching {
            // withTimeout throws a cancellation exception after 15 s, and runCatching turns that,
            // or any error rethrown by getOrThrow, into a failed Result.
            withTimeout(15_000L) {
                loadAdTask(navigator, context, lifecycleOwner)
            }.getOrThrow()
        }.onSuccess {
            Analytics.log(
                "start_splash",
                mapOf(
                    "what" to "close_ad",
                    "duration" to System.currentTimeMillis() - startTime.value,
                ),
            )
        }
    }
}
