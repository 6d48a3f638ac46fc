package app.guide

import app.LocalServer
import app.Screen
import app.Wait
import app.core.LocaleActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * Onboarding ads: with a Mock ad config served, the ad platform starts at launch and the first
 * start's language step loads its banner 5004 and preloads the guide page ad 5005.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuideAdsTest {
    /**
     * Three placements are served, but only 5004 and 5005 are checked.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config { LocalServer.mockAds("5004" to "banner", "5005" to "native", "5006" to "native") }
    }

    @Test
    fun languageStepLoadsItsBannerAndPreloadsThePageAd() {
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        Screen.texts(Screen.current())
        // Matches log lines from the "adm" tag that begin with "loaded [5004]" or "loaded [5005]".
        val loaded = { name: String -> ShadowLog.getLogsForTag("adm").any { it.msg.startsWith("loaded [$name]") } }
        // Both must load; the banner alone is not enough.
        assertTrue(Wait.until { loaded("5004") && loaded("5005") })
    }
}
