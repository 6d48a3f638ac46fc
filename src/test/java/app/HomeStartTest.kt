package app

import app.config.ConfigManager
import app.config.ProfileStatus
import app.core.AppContainer
import app.core.LocaleActivity
import app.service.StatusBinder
import app.service2.ConfigStore
import app.status.ServiceBinderHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService

/** After the guide, a start opens home and its first-launch paywall; Connect checks the credits, starts the VPN service and opens the connect dialog. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    private fun started() = generateSequence { shadowOf(AppContainer.application()).nextStartedService }
        .map { it.component?.className }.toList()

    @Test
    fun homeConnectStartsTheVpnServiceOnlyWithCredits() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putBoolean("guide:completed", true).commit()
        ShadowVpnService.setPrepareResult(null)
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        val activity = Screen.current()
        val app = AppContainer.application()
        // Robolectric binds no service, so the status binder is handed in as the bind would.
        ServiceBinderHolder.binderState.value = StatusBinder(app)
        ConfigManager.profileState.value = ProfileStatus.Success
        val texts = Screen.texts(activity)
        println("home shows: $texts")
        Screen.shot(activity, java.io.File("target/screens/home.png"))
        assertTrue("Connect" in texts)
        // The first home start shows the paywall once (first_launch).
        assertTrue(ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("purchase_dialog_show {from=first_launch") })

        Screen.click(activity, "Connect")
        assertFalse("service.VpnService2" in started())

        Wait.on { ConfigStore.addDuration(600) }
        Screen.click(activity, "Connect")
        assertTrue("service.VpnService2" in started())
        // The dialog after connecting opens (its ads and timers run from there).
        assertTrue(Wait.until { ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("connect_dialog_show") } })
    }
}
