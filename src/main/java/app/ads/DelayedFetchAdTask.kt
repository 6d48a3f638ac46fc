/*
 * Waits 1.5 s, then fetches placement "5004" within 15 s. A timeout becomes a failed outer Result,
 * while load errors stay in the inner one.
 */
package app.ads

import ads.bridge.AdInstance
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

internal suspend fun delayedFetchAdTask(
    scope: CoroutineScope,
    vm: AdViewModel,
    context: Context
): Result<Result<AdInstance>> {
    delay(1500L)
    return runCatching {
        withTimeout(15000L) { vm.fetchAd(context, "5004") }
    }
}
