package app.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Analytics: the start registers the user parameters (channel, version, new user) and events are logged. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun userParamsAndEvents() {
        Analytics.reportUserParams()
        assertEquals("uptodown", Analytics.userParams["channel"])
        assertEquals(1201, Analytics.userParams["version"])
        assertEquals("1", Analytics.userParams["new_user"])

        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putLong("nubarrier:at", System.currentTimeMillis() - 1000).commit()
        Analytics.reportUserParams()
        assertEquals("0", Analytics.userParams["new_user"])

        Analytics.logEvent("connect_click", mapOf("what" to "start"))
        assertTrue(ShadowLog.getLogsForTag("evt").any { it.msg == "connect_click {what=start}" })
    }
}
