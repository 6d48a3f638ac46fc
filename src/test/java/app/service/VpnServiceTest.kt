/*
 * Tests VpnService2 under Robolectric with two shadows. HostVpnBuilder accepts the builder calls
 * and returns a temporary file descriptor from establish. HostVpn records every socket passed to
 * protect. The first test starts the service, then checks the reported profile, the notification,
 * the group selection and the socket protection. It then stops the service by broadcast and
 * destroys it. The second test stops the service while the ping service is still unconnected and
 * checks that its connection is unbound.
 */
package app.service

import app.Wait
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import app.action.ActivityHandler
import app.core.AppContainer
import app.provider.StatusProvider
import app.tunnel.BoundServiceConnection
import com.github.kr328.clash.core.bridge.Bridge
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService
import service.VpnService2

/**
 * The VPN service on the Clash stand-in: it installs the bundled profile, loads it into the core,
 * reports the running profile, answers the profile's groups, starts the core's TUN on the host's
 * descriptor (the core protects its sockets through the service), and stops on the stop action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VpnServiceTest.HostVpn::class, VpnServiceTest.HostVpnBuilder::class])
class VpnServiceTest {
    // The host's VPN: the builder takes the addresses (Robolectric's JVM has no numeric address
    // parser), establish gives a descriptor, and protect records the socket.
    @Implements(VpnService::class)
    class HostVpn : ShadowVpnService() {
        /**
         * Returns the result of adding to the list, which for a list is always true, so protect
         * reports success.
         */
        @Implementation
        fun protect(socket: Int): Boolean = sockets.add(socket)

        companion object {
            // Kept in the companion so the test can read it without reaching the shadow instance.
            val sockets = mutableListOf<Int>()
        }
    }

    @Implements(VpnService.Builder::class)
    class HostVpnBuilder {
        /**
         * The real builder, returned by each stub so that builder calls can keep chaining.
         */
        @RealObject
        lateinit var builder: VpnService.Builder

        /**
         * The address is accepted and ignored, so the service's address call never reaches the
         * real builder.
         */
        @Implementation
        fun addAddress(address: String, prefixLength: Int) = builder

        @Implementation
        fun addRoute(address: String, prefixLength: Int) = builder

        @Implementation
        fun addDnsServer(address: String) = builder

        /**
         * A temporary file opened read-write gives the service a real descriptor to pass to the
         * core.
         */
        @Implementation
        fun establish(): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
    }

    @Test
    fun serviceRunsTheBundledProfileAndStopsOnRequest() {
        val app = AppContainer.application()
        // startCommand(0, 1) passes flags 0 and start ID 1, which runs onStartCommand and launches
        // run().
        val controller = Robolectric.buildService(VpnService2::class.java, Intent(app, VpnService2::class.java))
            .create().startCommand(0, 1)
        // The profile is reported last in run(), so once it is set the core, TUN and tasks are all
        // up.
        assertTrue(Wait.until { StatusProvider.currentProfile != null })
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)
        assertEquals("AUTO_ALL", CoreRuntime.selections()["PROXY"])
        // select returns true when the core accepts DIRECT for the PROXY group.
        assertTrue(CoreRuntime.select("PROXY", "DIRECT"))
        // The core protects a socket it opens through the callbacks its TUN start was handed.
        Bridge.tun!!.markSocket(42)
        // The socket reaches HostVpn.protect only through the tunInterface handed to
        // nativeStartTun, which proves the TUN start received it.
        assertEquals(listOf(42), HostVpn.sockets)

        // setPackage is needed because the stop receiver is not exported.
        app.sendBroadcast(Intent(ActivityHandler.ACTION).setPackage(app.packageName))
        assertTrue(Wait.until { shadowOf(controller.get()).isStoppedBySelf })
        controller.destroy()
        // onDestroy reports no profile, which clears the current profile.
        assertNull(StatusProvider.currentProfile)
    }

    @Test
    fun stopBeforeThePingServiceAnswersStillUnbindsIt() {
        val app = AppContainer.application()
        val controller = Robolectric.buildService(VpnService2::class.java, Intent(app, VpnService2::class.java))
            .create().startCommand(0, 1)
        // The ping loop has bound the ping service, which has not connected yet (the host hands in no binder).
        assertTrue(Wait.until { ShadowLog.getLogsForTag("tun:ping").any { it.msg.startsWith("bind") } })
        app.sendBroadcast(Intent(ActivityHandler.ACTION).setPackage(app.packageName))
        assertTrue(Wait.until { shadowOf(controller.get()).isStoppedBySelf })
        controller.destroy()
        // The unbind must still happen even though the connection never received a binder.
        assertTrue(Wait.until { shadowOf(app).unboundServiceConnections.any { it is BoundServiceConnection } })
    }
}
