package app.connect

import app.Screen
import app.Wait
import app.config.ConfigManager
import app.config.ProfileStatus
import app.core.AppContainer
import app.core.LocaleActivity
import app.country.GroupList
import app.country.GroupNode
import app.service.CoreRuntime
import app.service.StatusBinder
import app.service2.ConfigStore
import app.status.ServiceBinderHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import service.VpnService2

/** Home lists the config's groups, a click selects the node in the core, Connect then Disconnect stops the VPN service. */
@RunWith(RobolectricTestRunner::class)
class HomeNodesTest {
    @Test
    fun homeSelectsANodeConnectsAndDisconnects() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putBoolean("guide:completed", true).commit()
        ShadowVpnService.setPrepareResult(null)
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        val activity = Screen.current()
        val app = AppContainer.application()
        // Robolectric binds no service, so the status binder is handed in as the bind would.
        ServiceBinderHolder.binderState.value = StatusBinder(app)
        ConfigManager.profileState.value = ProfileStatus.Success
        // The server groups of the remote config, as the groups of the bundled profile's PROXY selector.
        ConfigManager.nodeGroups.value = GroupList("1", listOf(GroupNode("AUTO_ALL"), GroupNode("DIRECT")))
        assertTrue(Wait.until { Screen.texts(activity).containsAll(listOf("AUTO_ALL", "DIRECT")) })

        Screen.click(activity, "DIRECT")
        assertTrue(Wait.until { CoreRuntime.selections()["PROXY"] == "DIRECT" })

        Wait.on { ConfigStore.addDuration(600) }
        Screen.click(activity, "Connect")
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == VpnService2::class.java.name }
        // The system runs the started service.
        val service = Robolectric.buildService(VpnService2::class.java, intent).create().startCommand(0, 1)
        assertTrue(Wait.until { "Disconnect" in Screen.texts(activity) })
        val texts = Screen.texts(activity)
        println("home shows: $texts")
        // The status card shows the remaining time.
        assertTrue(texts.any { Regex("""\d\d:\d\d""").matches(it) })

        Screen.click(activity, "Disconnect")
        assertTrue(Wait.until { shadowOf(service.get()).isStoppedBySelf })
    }
}
