package app.referrer

import android.os.Bundle
import app.Wait
import app.achievement.preloadLambda
import app.prefs.AppPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Install-referrer attribution when Play answers: the referrer is saved under "attr:ins" and
 * attr_ins is logged. The start's own lookup (no Play Store here) fails first; the start's
 * attribution job then runs again with the test's client.
 */
@RunWith(RobolectricTestRunner::class)
class ReferrerSuccessTest {
    private fun events() = ShadowLog.getLogsForTag("evt").map { it.msg }

    // Play's referrer service as the test answers it: connected, with a referrer of its own.
    private class PlayClient : InstallReferrerClient() {
        /**
         * Ready at once, and startConnection answers OK synchronously, so the lookup never waits
         * on a connection.
         */
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) =
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK)
        override fun endConnection() {}
        override fun getInstallReferrer() = ReferrerDetails(Bundle().apply {
            putString("install_referrer", "utm_source=test")
            // Click and install-begin times: 100 s and 200 s.
            putLong("referrer_click_timestamp_seconds", 100L)
            putLong("install_begin_timestamp_seconds", 200L)
        })
    }

    @Test
    fun referrerIsSavedAndReported() {
        // The start's own lookup must have failed first, so the client below is swapped only after
        // that attempt.
        assertTrue(Wait.until { events().any { it.startsWith("attr_fail") } })
        ReferrerConnection.client = PlayClient()
        // Runs the start's attribution job again, now against PlayClient.
        Wait.on { preloadLambda() }
        assertTrue(events().any { it.startsWith("attr_ins") && it.contains("what=utm_source=test") })
        // The "" default makes a missing key fail the check rather than throw.
        assertTrue(AppPreferences.instance.sharedPreferences!!.getString("attr:ins", "")!!.contains("utm_source=test"))
    }
}
