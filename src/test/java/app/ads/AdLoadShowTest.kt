/*
 * Tests the ad flow against the mock network. Each test applies a config naming interstitial
 * placements, retries initialization, then loads and shows ads through AdManager. The callbacks
 * append to a shared event list, and the assertions compare that list after the main looper has
 * been pumped or a condition has been polled.
 */
package app.ads

import ads.bridge.AdCallback
import ads.bridge.AdConfig
import ads.bridge.AdError2
import ads.bridge.AdInstance
import ads.bridge.AdManager
import ads.bridge.AdPlacementListener
import ads.bridge.PlacementRegistry
import ads.bridge.PlacementSpec
import app.Wait
import app.core.AppContainer
import config.PlatformConfig
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Ads: a config registers a placement on the Mock network, then the ad loads and shows. */
@RunWith(RobolectricTestRunner::class)
class AdLoadShowTest {
    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private val events = ArrayList<String>()

    /**
     * Ten rounds, each advancing the main looper by 500 ms of virtual time and then sleeping 20 ms
     * of real time. That is 5 s virtual and about 200 ms real, giving background work time to post
     * results.
     */
    private fun settle() = repeat(10) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    @Test
    fun mockInterstitialLoadsAndShows() {
        val app = AppContainer.application()
        AdManager.applyConfig(AdConfig(PlatformConfig("mock"), listOf(PlacementSpec("3001", format = "interstitial"))), app)
        // Initialization is retried after the config is applied and before any load.
        AdViewModel.retryManualInit("test")
        AdManager.loadAd(app, "3001", object : AdCallback {
            override fun onAdLoaded(placementName: String, ad: AdInstance) { events += "loaded" }
            override fun onAdLoadFailed(placementName: String, error: AdError2?) { events += "failed ${error?.code}" }
        })
        settle()
        // Exactly one event means the load succeeded once, with no failure and no duplicate
        // callback.
        assertEquals(listOf("loaded"), events)
        assertNotNull(AdManager.getReadyAd("3001"))

        // The callback adds "show failed" only on failure; the listener adds "shown" on impression
        // and "hidden" when the ad closes.
        AdManager.showAd(app, "3001", null, null, null, object : AdCallback {
            override fun onAdLoaded(placementName: String, ad: AdInstance) {}
            override fun onAdLoadFailed(placementName: String, error: AdError2?) { events += "show failed" }
        }, object : AdPlacementListener {
            override fun onAdLoaded(placementName: String, ad: AdInstance) {}
            override fun onAdLoadFailed(placementName: String, error: AdError2) { events += "show failed" }
            override fun onAdImpression(placementName: String, ad: AdInstance) { events += "shown" }
            override fun onAdClicked(placementName: String, ad: AdInstance) {}
            override fun onAdHidden(placementName: String, ad: AdInstance) { events += "hidden" }
        }, false)
        settle()
        // Index 0 holds "loaded" from the load step, so the impression must be the next event.
        assertEquals("shown", events[1])
    }

    @Test
    fun closingOneMockAdLetsAnotherFinishLoading() {
        val app = AppContainer.application()
        val specs = listOf(PlacementSpec("3001", format = "interstitial"), PlacementSpec("3002", format = "interstitial"))
        AdManager.applyConfig(AdConfig(PlatformConfig("mock"), specs), app)
        AdViewModel.retryManualInit("test")
        val callback = object : AdCallback {
            override fun onAdLoaded(placementName: String, ad: AdInstance) { events += "loaded $placementName" }
            override fun onAdLoadFailed(placementName: String, error: AdError2?) { events += "failed $placementName" }
        }
        AdManager.loadAd(app, "3001", callback)
        assertTrue(Wait.until { "loaded 3001" in events })
        AdManager.loadAd(app, "3002", callback)
        // The test waits for the "loading" state so that the show and the close overlap the second
        // load.
        assertTrue(Wait.until { PlacementRegistry.getState("3002") == "loading" })
        // The first ad is shown and, being full-screen, closed (and destroyed) while the second still loads.
        AdManager.showAd(app, "3001", null, null, null, callback, object : AdPlacementListener {
            override fun onAdLoaded(placementName: String, ad: AdInstance) {}
            override fun onAdLoadFailed(placementName: String, error: AdError2) {}
            override fun onAdImpression(placementName: String, ad: AdInstance) {}
            override fun onAdClicked(placementName: String, ad: AdInstance) {}
            override fun onAdHidden(placementName: String, ad: AdInstance) { events += "hidden" }
        }, false)
        assertTrue(Wait.until { "hidden" in events })
        // The second placement must still reach loaded after the first ad has been hidden.
        assertTrue(Wait.until { "loaded 3002" in events })
    }

    @Test
    fun unknownPlacementFailsWith1003() {
        // This test applies no config, so no placement it sets up is named "nope".
        AdManager.loadAd(AppContainer.application(), "nope", object : AdCallback {
            override fun onAdLoaded(placementName: String, ad: AdInstance) { events += "loaded" }
            override fun onAdLoadFailed(placementName: String, error: AdError2?) { events += "failed ${error?.code}" }
        })
        settle()
        // The failure code must be 1003, and there must be no load event.
        assertEquals(listOf("failed 1003"), events)
    }
}
