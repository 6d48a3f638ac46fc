package app.service

import app.Wait
import android.content.Intent
import app.action.ActivityHandler
import app.core.AppContainer
import app.provider.StatusProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.VpnService2

/**
 * The VPN service on the Clash stand-in: it installs the bundled profile, loads it into the core,
 * reports the running profile, answers the profile's groups, and stops on the stop action.
 */
@RunWith(RobolectricTestRunner::class)
class VpnServiceTest {
    @Test
    fun serviceRunsTheBundledProfileAndStopsOnRequest() {
        val app = AppContainer.application()
        val controller = Robolectric.buildService(VpnService2::class.java, Intent(app, VpnService2::class.java))
            .create().startCommand(0, 1)
        assertTrue(Wait.until { StatusProvider.currentProfile != null })
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
        assertEquals("AUTO_ALL", CoreRuntime.selections()["PROXY"])
        assertTrue(CoreRuntime.select("PROXY", "DIRECT"))

        app.sendBroadcast(Intent(ActivityHandler.ACTION).setPackage(app.packageName))
        assertTrue(Wait.until { shadowOf(controller.get()).isStoppedBySelf })
        controller.destroy()
        assertNull(StatusProvider.currentProfile)
    }
}
