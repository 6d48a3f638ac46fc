package app.connect

import app.LocalServer
import app.Screen
import app.Wait
import app.service.CoreRuntime
import app.service2.ConfigStore
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import service.VpnService2

/** Home lists the config's groups, a click selects the node in the core, Connect then Disconnect stops the VPN service. */
@RunWith(RobolectricTestRunner::class)
class HomeNodesTest {
    companion object {
        // The server groups of the remote config, as the groups of the bundled profile's PROXY selector.
        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config { """{"node_groups": [{"name": "AUTO_ALL", "nodes": []}, {"name": "DIRECT", "nodes": []}]}""" }
    }

    @Test
    fun homeSelectsANodeConnectsAndDisconnects() {
        // A null prepare result means no VPN permission prompt is shown.
        ShadowVpnService.setPrepareResult(null)
        val activity = Screen.home()
        // Both remote groups must be shown before the click.
        assertTrue(Screen.connectable(activity) && Screen.texts(activity).containsAll(listOf("AUTO_ALL", "DIRECT")))

        Screen.click(activity, "DIRECT")
        // Clicking a group selects it in the core's PROXY selector.
        assertTrue(Wait.until { CoreRuntime.selections()["PROXY"] == "DIRECT" })

        // Connect needs remaining time, so some is added first.
        Wait.on { ConfigStore.addDuration(600) }
        Screen.click(activity, "Connect")
        // The system runs the started service.
        val service = Robolectric.buildService(VpnService2::class.java, Screen.startedService(VpnService2::class.java))
            .create().startCommand(0, 1)
        // The button reads Disconnect once the service is running.
        assertTrue(Wait.until { "Disconnect" in Screen.texts(activity) })
        val texts = Screen.texts(activity)
        println("home shows: $texts")
        // The status card shows the remaining time.
        assertTrue(texts.any { Regex("""\d\d:\d\d""").matches(it) })

        Screen.click(activity, "Disconnect")
        // Disconnect makes the service stop itself.
        assertTrue(Wait.until { shadowOf(service.get()).isStoppedBySelf })
    }
}
