/*
 * Waits thirty seconds, then, if the scope is still active and the user isn't premium, preloads an
 * ad using the host's second value.
 */
package app.achievement

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.AdViewModel
import app.encoding.ParcelEncoder
import app.paywall.PaywallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking

suspend fun splashDelayLambda(activity: ComponentActivity, host: ParcelEncoder, item: CoroutineScope) {
    delay(30_000)
    if (item.isActive) {
        val target = ViewModelProvider(activity)[PaywallViewModel::class.java]
        // runBlocking waits for the premium check; premium users get no preload.
        if (runBlocking { target.isPremium() }) return
        val monitor = ViewModelProvider(activity)[AdViewModel::class.java]
        AdViewModel.preloadAd(activity, host.second as String)
    }
}
