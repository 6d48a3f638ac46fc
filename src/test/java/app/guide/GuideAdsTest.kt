package app.guide

import ads.bridge.AdConfig
import ads.bridge.AdManager
import ads.bridge.PlacementSpec
import app.Screen
import app.Wait
import app.ads.AdViewModel
import app.core.AppContainer
import app.core.LocaleActivity
import config.PlatformConfig
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** Onboarding ads: the first start's language step loads its banner 5004 and preloads the guide page ad 5005. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideAdsTest {
    @Test
    fun languageStepLoadsItsBannerAndPreloadsThePageAd() {
        val specs = listOf(PlacementSpec("5004", format = "banner"), PlacementSpec("5005", format = "native"), PlacementSpec("5006", format = "native"))
        AdManager.applyConfig(AdConfig(PlatformConfig("mock"), specs), AppContainer.application())
        AdViewModel.retryManualInit("test")
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        Screen.texts(Screen.current())
        val loaded = { name: String -> ShadowLog.getLogsForTag("adm").any { it.msg.startsWith("loaded [$name]") } }
        assertTrue(Wait.until { loaded("5004") && loaded("5005") })
    }
}
