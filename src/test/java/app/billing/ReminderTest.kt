/*
 * Runs three connect-and-close sessions on the home screen and counts the reminder events logged
 * after each. connectAndClose clicks Connect, builds the VPN service from the intent the app
 * started, and waits for that session's connect dialog. It then finds the dialog's Close action
 * through the Compose semantics of the dialog's window and invokes it until the dialog hides.
 * Finally it disconnects and destroys the service. The log, the config store and the clock carry
 * over from one session to the next, so the expected counts are running totals and the sessions
 * must run in order.
 */
package app.billing

import android.app.Activity
import android.app.Dialog
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.LocalServer
import app.Screen
import app.Wait
import app.provider.StatusProvider
import app.service2.ConfigStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowVpnService
import service.VpnService2

/**
 * Closing the dialog after connecting shows the purchase reminder to an unpaid user from the second
 * session on, once reminder_interval has passed; a premium user (a purchase the test hands in, as
 * Play would) gets none.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    /**
     * Runs once before the class's tests and serves a config with a single US group holding one
     * node, so home has something to connect to.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config { """{"node_groups": [{"name": "US", "nodes": [{"country": "us", "name": "us-1"}]}]}""" }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Counts "evt" lines that start with reminder_dialog_show over the whole test so far, not per
     * session.
     */
    private fun reminders() = ShadowLog.getLogsForTag("evt").count { it.msg.startsWith("reminder_dialog_show") }

    @Test
    fun closingTheConnectDialogShowsTheReminderUnlessPremium() {
        // A scale of 0 makes animator-driven transitions finish at once, so dialogs showing and
        // hiding don't wait on animation time.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // With a null prepare result, VpnService.prepare reports the permission as already
        // granted, so Connect needs no consent screen.
        ShadowVpnService.setPrepareResult(null)
        val activity = Screen.home()
        assertTrue(Screen.connectable(activity))
        // Adds 600 to the store's duration once, before the first session; all three sessions run
        // after it.
        Wait.on { ConfigStore.addDuration(600) }

        // The session number is also the expected running count of connect_dialog_show lines, so
        // it has to go 1, 2, 3.
        connectAndClose(activity, 1)
        assertEquals("the first session shows no reminder", 0, reminders())
        connectAndClose(activity, 2)
        assertEquals("the second session's close shows it", 1, reminders())

        // Feeds PurchaseManager the update the billing library's listener would deliver: an OK
        // result and one purchase whose JSON has purchaseState 0 and acknowledged true.
        PurchaseManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(Purchase("""{"orderId":"GPA.3","packageName":"app.client","productId":"month822",
                "purchaseState":0,"purchaseToken":"t-month","acknowledged":true}""", "sig")))
        // Polls until the premium flow's first value is true, that is, until the purchase has
        // reached the store.
        assertTrue(Wait.until { Wait.on { ConfigStore.premiumFlow().first() } })
        // Moves the shadow clock 16 minutes on, so a missing reminder in session 3 comes from
        // premium and not from the reminder_interval wait.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(16))
        connectAndClose(activity, 3)
        assertEquals("a premium user gets no reminder", 1, reminders())
    }

    // Connect, the VPN service started as Android would, the dialog's Close, then Disconnect.
    private fun connectAndClose(activity: Activity, session: Int) {
        Screen.click(activity, "Connect")
        // Robolectric doesn't run started services, so the test takes the intent Connect started
        // and drives onCreate and onStartCommand (flags 0, startId 1) itself.
        val service = Robolectric.buildService(VpnService2::class.java, Screen.startedService(VpnService2::class.java))
            .create().startCommand(0, 1)
        assertTrue(Wait.until { StatusProvider.currentProfile != null })
        // Waits for this session's own connect dialog: the running count must reach the session
        // number, so a dialog left over from an earlier session can't match.
        assertTrue(Wait.until { ShadowLog.getLogsForTag("evt").count { it.msg.startsWith("connect_dialog_show") } == session })
        // Depth-first search from a view for the first ViewRootForTest (the Compose host),
        // returning null when the subtree has none.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // The dialog's content composes in its own window after the dialog shows.
        lateinit var dialog: Dialog
        // Receives the OnClick lambda of the Close node; invoking it returns the Boolean that
        // SemanticsActions.OnClick actions return.
        lateinit var close: () -> Boolean
        // Each retry reads the latest dialog and its semantics again, because the content composes
        // only after the dialog shows. The block is true once the dialog is showing and a merged
        // node with the text "Close" carries an OnClick action; as a side effect it stores that
        // action in close.
        assertTrue("the dialog shows Close", Wait.until {
            dialog = ShadowDialog.getLatestDialog()
            dialog.isShowing && root(dialog.window!!.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Close" } == true }
                ?.config?.get(SemanticsActions.OnClick)?.action?.also { close = it } != null
        })
        // Close is active once the dialog's ads are in or its 40-s timeout (a real-time delay) is over.
        assertTrue("the dialog closes", (1..15).any { close.invoke(); Wait.until { !dialog.isShowing } })
        // Disconnect makes the service stop itself. Destroying it afterwards runs onDestroy, so
        // the next session starts with a freshly built service.
        Screen.click(activity, "Disconnect")
        assertTrue(Wait.until { shadowOf(service.get()).isStoppedBySelf })
        service.destroy()
    }
}
