package app.service2

import android.content.Intent
import app.Screen
import app.Wait
import app.core.DownloadService
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The first home start sets the cycle's credit (ResetLimitTask): the hourly reset refills the
 * cycle with it, and a connect without credit reports it as the limit.
 */
@RunWith(RobolectricTestRunner::class)
class CycleRefillTest {
    @Test
    fun hourlyResetGrantsTheCycleCreditThatHomeSets() {
        Screen.home()
        // 900 s, 15 minutes, is the cycle's credit.
        assertTrue(Wait.until { Wait.on { ConfigStore.creditInCycleFlow().first() } == 900L })
        // The hour is up: the scheduled reset runs.
        Wait.on { TimeManager.resetCycle() }
        assertEquals(900L, Wait.on { ConfigStore.remainingFlow().first() })

        // A "c_tlimt" start reports the cycle's credit as user_level.
        Robolectric.buildService(DownloadService::class.java, Intent("c_tlimt")).create().startCommand(0, 1)
        assertTrue(Wait.until { ShadowLog.getLogsForTag("evt").any { it.msg == "connect_limited {user_level=900}" } })
    }
}
