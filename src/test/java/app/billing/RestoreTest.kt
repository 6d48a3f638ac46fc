package app.billing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.Screen
import app.Wait
import app.core.LocaleActivity
import app.service2.ConfigStore
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * Home's crown opens the paywall; its Restore asks the store, which the test feeds one owned,
 * unacknowledged subscription: premium is set and the purchase acknowledged.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreTest {
    /**
     * Takes the premium flag's current value, blocking until the flow emits.
     */
    private fun premium() = Wait.on { ConfigStore.premiumFlow().first() }

    @Test
    fun paywallRestoreOfAnOwnedPurchaseSetsPremium() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app.client.sc", 0).edit()
            .putBoolean("guide:completed", true).commit()
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        val activity = Screen.current()
        Screen.click(activity, "Premium")
        // The paywall dialog must show its Restore link before the rest is checked.
        assertTrue(restore() != null)
        assertTrue(ShadowLog.getLogsForTag("evt").any { it.msg.startsWith("purchase_dialog_show") })
        assertFalse(premium())

        // Robolectric has no Play Store: from here the store is the test's, past the 6-s billing waits.
        Thread.sleep(6_000)
        // acknowledged false makes the app acknowledge the purchase, and the store records its
        // token.
        val store = Store(listOf(Purchase("""{"orderId":"GPA.2","packageName":"app.client","productId":"month822",
            "purchaseState":0,"purchaseToken":"t-owned","acknowledged":false}""", "sig")))
        // From this point, the static billingClient answers every billing call from this store.
        BillingConnection::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.set(null, store)
        // Restore queries owned purchases from the store just installed.
        restore()!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(Wait.until { premium() })
        // Exactly one acknowledgement, carrying the owned purchase's token.
        assertEquals(listOf("t-owned"), store.acknowledged)
    }

    // The paywall sheet's Restore link; the sheet is a Compose dialog, a window of its own.
    private fun restore(): SemanticsNode? {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Restore" } == true }
    }
}
