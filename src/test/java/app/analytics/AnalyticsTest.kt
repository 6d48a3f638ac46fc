package app.analytics

import app.achievement.AnalyticsParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Analytics: the start reports the user parameters (channel, version, new user) and events are logged. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun userParamsAtStartAndEvents() {
        // These values are the user parameters reported at start on a fresh install.
        assertEquals("uptodown", Analytics.userParams["channel"])
        assertEquals(1201, Analytics.userParams["version"])
        assertEquals("1", Analytics.userParams["new_user"])
        assertTrue(ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("user params") && "version=1201" in it.msg })
        // A registration day up to now makes an existing user.
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putLong("nubarrier:at", System.currentTimeMillis() - 1000).commit()
        // A new map is filled again after the pref write, and only its new_user entry is checked.
        assertEquals("0", LinkedHashMap<String, Any?>().also { AnalyticsParams().fillUserParams("", it) }["new_user"])

        Analytics.logEvent("connect_click", mapOf("what" to "start"))
        // Events are logged under "evt" as the event name followed by its parameter map.
        assertTrue(ShadowLog.getLogsForTag("evt").any { it.msg == "connect_click {what=start}" })
    }
}
