package app.ads

import ads.bridge.AdConfig
import ads.bridge.AdController
import ads.bridge.AdError2
import ads.bridge.AdInstance
import ads.bridge.AdManager
import ads.bridge.AdPlacementListener
import ads.bridge.PlacementSpec
import app.Wait
import app.achievement.AchiParam
import app.achievement.AppScopeHolder
import app.ads.analytics.AdAnalyticsStore
import app.ads.analytics.AdFactory
import app.ads.analytics.AdStatsRegistry
import app.ads.analytics.AdTypeStats
import app.core.AppContainer
import config.PlatformConfig
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Ad stats: from the start the "adan" store is seeded and reported; a shown Mock interstitial is
 * counted there, its stored entry keeping the day it was made (a later day reads it as stale), and,
 * past the remote total threshold, ad_achi_ins is logged.
 */
@RunWith(RobolectricTestRunner::class)
class AdStatsTest {
    private fun events() = ShadowLog.getLogsForTag("evt").map { it.msg }

    @Test
    fun shownAdIsCountedAndAchievementLogged() {
        val app = AppContainer.application()
        // As remote config's ad_achi_ins_count_t {"c":1,"em":0} would set it.
        AppScopeHolder.queue.totalParam.value = AchiParam(1, 0L)
        assertTrue(Wait.until { AdFactory.loaded && AdFactory.totalStats.value.containsKey("interstitial") })

        AdManager.applyConfig(AdConfig(PlatformConfig("mock"), listOf(PlacementSpec("3001", format = "interstitial"))), app)
        AdViewModel.retryManualInit("test")
        AdManager.showAd(app, "3001", null, null, null, AdController(1), object : AdPlacementListener {
            override fun onAdLoaded(placementName: String, ad: AdInstance) {}
            override fun onAdLoadFailed(placementName: String, error: AdError2) {}
            override fun onAdImpression(placementName: String, ad: AdInstance) {}
            override fun onAdClicked(placementName: String, ad: AdInstance) {}
            override fun onAdHidden(placementName: String, ad: AdInstance) {}
        }, false)

        assertTrue(Wait.until { AdFactory.totalStats.value["interstitial"]?.totalImpressionCount == 1 })
        val stored = Wait.on { AdAnalyticsStore.getAdAnalyticsDs2().data.first()[AdStatsRegistry.getStats("interstitial")] }
        assertTrue(stored!!, "\"ud\":\"${AdTypeStats.currentDateString()}\"" in stored)
        assertTrue(Wait.until { "ad_achi_ins {level=1}" in events() })
    }
}
