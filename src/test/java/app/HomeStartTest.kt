package app

import android.app.Activity
import android.content.Intent
import app.core.AppContainer
import app.service2.ConfigStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

/**
 * After the guide, a start opens home and its first-launch paywall; Connect checks the credits, asks
 * for the VPN permission, and once it is granted starts the VPN service and opens the connect dialog.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config { """{"node_groups": [{"name": "US", "nodes": [{"country": "us", "name": "us-1"}]}]}""" }
    }

    /**
     * Drains the queue of started services, so each call sees only the starts since the previous
     * call.
     */
    private fun started() = generateSequence { shadowOf(AppContainer.application()).nextStartedService }
        .map { it.component?.className }.toList()

    @Test
    fun homeConnectStartsTheVpnServiceOnlyWithCredits() {
        // The VPN permission is not granted yet.
        ShadowVpnService.setPrepareResult(Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog"))
        val activity = Screen.home()
        assertTrue(Screen.connectable(activity))
        val texts = Screen.texts(activity)
        println("home shows: $texts")
        Screen.shot(activity, java.io.File("target/screens/home.png"))
        assertTrue("Connect" in texts)
        // The first home start shows the paywall once (first_launch).
        assertTrue(ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("purchase_dialog_show {from=first_launch") })

        Screen.click(activity, "Connect")
        // Without credits, Connect starts no service.
        assertFalse("service.VpnService2" in started())

        Wait.on { ConfigStore.addDuration(600) }
        Screen.click(activity, "Connect")
        // The user grants the VPN permission on the system's screen.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Granted from here on: prepare now returns null.
        ShadowVpnService.setPrepareResult(null)
        // Delivers the permission screen's OK to the activity, as the system would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(Wait.until { "service.VpnService2" in started() })
        // The dialog after connecting opens (its ads and timers run from there).
        assertTrue(Wait.until { ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("connect_dialog_show") } })
    }
}
