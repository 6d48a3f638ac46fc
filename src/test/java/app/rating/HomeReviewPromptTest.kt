/*
 * Opens home once the prompt's three conditions hold: the served config switches it on, connected
 * time is recorded, and the first start is backdated five hours. It then waits for a rating_show
 * event.
 */
package app.rating

import app.LocalServer
import app.Screen
import app.Wait
import app.config.ConfigFetcher
import app.service2.TimeManager
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Home offers the rating prompt once its rules allow it: switched on remotely, connected time, four hours after the first start. */
@RunWith(RobolectricTestRunner::class)
class HomeReviewPromptTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config { """{"review_enabled": 1}""" }
    }

    @Test
    fun homeShowsThePromptWhenTheRulesAllow() {
        // Backdates the first start by five hours, past the four-hour wait.
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putLong("start:at", System.currentTimeMillis() - 5 * 3600_000L).commit()
        // Records 10 000 of connected time.
        Wait.on { TimeManager.onTick(10_000) }
        // The served review_enabled has to be fetched before home opens and checks the rules.
        assertTrue(Wait.until { ConfigFetcher.getLong("review_enabled", 0) == 1L })
        Screen.texts(Screen.home())
        assertTrue(Wait.until { ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("rating_show") } })
    }
}
