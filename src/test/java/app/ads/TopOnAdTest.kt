/*
 * Configures the ad manager with a TopOn platform and two placements, loads both, and checks that
 * each failure reaches a recording callback with its code and message. The rewarded placement is
 * bound to a unit group that is registered with a Yandex adapter class before the config is
 * applied.
 */
package app.ads

import ads.bridge.AdCallback
import ads.bridge.AdConfig
import ads.bridge.AdError2
import ads.bridge.AdInstance
import ads.bridge.AdManager
import ads.bridge.PlacementSpec
import app.core.AppContainer
import com.torvolia.core.api.TUSDK
import config.PlatformConfig
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Ads on TopOn: the stand-in's no-fill reaches the app's callback; a Yandex unit group runs the bundled Yandex adapter. */
@RunWith(RobolectricTestRunner::class)
class TopOnAdTest {
    /**
     * Filled from the callbacks and compared as a set, so the two loads may finish in either
     * order.
     */
    private val events = ArrayList<String>()

    private fun load(name: String) = AdManager.loadAd(AppContainer.application(), name, object : AdCallback {
        override fun onAdLoaded(placementName: String, ad: AdInstance) { events += "$placementName loaded" }
        override fun onAdLoadFailed(placementName: String, error: AdError2?) { events += "$placementName failed ${error?.code} ${error?.message}" }
    })

    @Test
    fun interstitialNoFillAndYandexRewarded() {
        TUSDK.setUnitGroup("b_yandex_rv", "com.torvolia.network.yandex.YandexTURewardedVideoAdapter", mapOf<String, Any>("unit_id" to "R-M-1"))
        AdManager.applyConfig(AdConfig(PlatformConfig("topon", "a1", "k1"), listOf(
            PlacementSpec("2001", "b_inter", "interstitial"), PlacementSpec("3001", "b_yandex_rv", "reward"))), AppContainer.application())
        AdViewModel.retryManualInit("test")
        load("2001")
        load("3001")
        // Gives the loads about five seconds of main-looper time, sleeping between rounds so work
        // on other threads can post back.
        repeat(10) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals(setOf("2001 failed 4001 TopOn SDK not available: no fill for b_inter",
            "3001 failed 3 Yandex Mobile Ads SDK not present"), events.toSet())
    }
}
