/*
 * Drives the launcher activity to the background for four seconds of idled looper time and back,
 * then waits for the "splash" log tag to record a resume.
 */
package app

import app.core.LocaleActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A return to the foreground after three seconds away reaches the awake splash (ad "1002"). */
@RunWith(RobolectricTestRunner::class)
class ResumeSplashTest {
    @Test
    fun returnAfterThreeSecondsAsksForTheSplashAd() {
        // Committed before the activity is built, so its start already reads the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putBoolean("guide:completed", true).commit()
        val controller = Robolectric.buildActivity(LocaleActivity::class.java).setup()
        Screen.current()
        controller.pause().stop()
        // Four seconds of main-looper time, more than the three the test names, pass while the
        // activity is stopped.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        controller.start().resume()
        assertTrue(Wait.until { ShadowLog.getLogsForTag("splash").any { it.msg.startsWith("resumed") } })
    }
}
