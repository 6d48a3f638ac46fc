/*
 * Two checks through the shadow application's service-connection lists. The first covers the
 * status service's binding across an activity's lifecycle. The second starts DownloadService with
 * the c_tlimt action and waits for the stop broadcast, the connect_limited event and the tunnel
 * binding.
 */
package app.connection

import android.content.Intent
import app.Wait
import app.action.ActivityHandler
import app.core.AppContainer
import app.core.DownloadService
import app.core.LocaleActivity
import app.status.ServiceBinderHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The status service is bound while an activity is started; DownloadService's c_tlimt command stops the VPN. */
@RunWith(RobolectricTestRunner::class)
class ServiceBindingTest {
    /**
     * A getter, so each use reads the current shadow application.
     */
    private val app get() = shadowOf(AppContainer.application())

    @Test
    fun statusServiceIsBoundWhileAnActivityIsStarted() {
        val activity = Robolectric.buildActivity(LocaleActivity::class.java).setup()
        assertTrue(Wait.until { ServiceBinderHolder.connection in app.boundServiceConnections })
        // Pausing and stopping the activity should unbind the same connection that setup bound.
        activity.pause().stop()
        assertTrue(Wait.until { ServiceBinderHolder.connection in app.unboundServiceConnections })
    }

    @Test
    fun noCreditsCommandBindsTheTunnelServiceAndStopsTheVpn() {
        // Robolectric hands the intent to onStartCommand directly, so the action reaches the
        // service without any real start.
        val service = Robolectric.buildService(DownloadService::class.java, Intent("c_tlimt")).create().startCommand(0, 1).get()
        // The broadcast is sent after the event is logged, on the service's own coroutine.
        assertTrue(Wait.until { app.broadcastIntents.any { it.action == ActivityHandler.ACTION } })
        assertTrue(ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("connect_limited") })
        // The service's own binding connection must appear among the application's bound
        // connections.
        assertTrue(service.binding.connection in app.boundServiceConnections)
    }
}
