package app.referrer

import app.Wait
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Install-referrer attribution runs from the start: with no Play Store to answer (as here) the
 * lookup fails and attr_fail is logged instead of attr_ins.
 */
@RunWith(RobolectricTestRunner::class)
class ReferrerTest {
    private fun events() = ShadowLog.getLogsForTag("evt").map { it.msg }

    @Test
    fun failedLookupIsReported() {
        // attr_fail marks the finished lookup; only after it is attr_ins checked to be absent.
        assertTrue(Wait.until { events().any { it.startsWith("attr_fail") } })
        assertTrue(events().none { it.startsWith("attr_ins") })
    }
}
