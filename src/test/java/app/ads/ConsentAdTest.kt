package app.ads

import ads.bridge.AdConfig
import ads.bridge.AdManager
import ads.bridge.AdMobPlatform
import ads.bridge.ConsentStatus
import ads.bridge.PlacementRegistry
import ads.bridge.PlacementSpec
import app.Screen
import app.Wait
import app.core.AppContainer
import app.core.LocaleActivity
import com.google.android.ump.UserMessagingPlatform
import config.PlatformConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * An AdMob config starts MobileAds; the credit screen's native ad 5001 runs the UMP consent step
 * from its activity (the stand-in answers "not required") and then reaches AdMob, which has no ad.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentAdTest {
    @Test
    fun admobConsentThenCreditScreenNativeAd() {
        val app = AppContainer.application()
        AdManager.applyConfig(AdConfig(PlatformConfig("admob", "ca-app-pub-1~2"), listOf(PlacementSpec("5001", "ca-app-pub-1/5001", "native"))), app)
        AdViewModel.retryManualInit("test")
        // MobileAds must have started before the test checks that consent is still idle.
        assertTrue(Wait.until { AdMobPlatform.state.value == 1 })
        // No Activity yet: the consent step waits for the first load from a screen.
        assertEquals(ConsentStatus.IDLE, AdMobPlatform.consentState.value)

        // With guide:completed set, the activity skips the guide and reaches a screen that has a
        // Credits entry.
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putBoolean("guide:completed", true).commit()
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        Screen.click(Screen.current(), "Credits")
        // The placement ends as "failed" because AdMob has no ad, so consent must already be READY
        // by then.
        assertTrue(Wait.until { PlacementRegistry.getState("5001") == "failed" })
        assertEquals(ConsentStatus.READY, AdMobPlatform.consentState.value)
        assertTrue(UserMessagingPlatform.getConsentInformation(app).canRequestAds())
        // The failure is logged under "adm" with the placement name and AdMob's message, which
        // shows the request reached AdMob.
        assertTrue(ShadowLog.getLogsForTag("adm").any { it.msg.startsWith("load failed [5001]") && "AdMob" in it.msg })
    }
}
