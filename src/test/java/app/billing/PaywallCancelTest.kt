package app.billing

import android.provider.Settings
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
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The first-launch paywall offers the store's monthly plan; Play answers each purchase screen with
 * a cancel: every cancel logs purchase_result {result=cancel} and frees the buy button.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallCancelTest {
    private fun cancels() = ShadowLog.getLogsForTag("evt").count { it.msg.startsWith("purchase_result") && "result=cancel" in it.msg }

    @Test
    fun eachCancelIsLoggedAndFreesTheButton() {
        // ProductDetails has no public constructor, so its private String constructor parses the
        // Play JSON. 2990000 micros is $2.99, the price the buy button shows.
        val month = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"month822","type":"subs","title":"Monthly","name":"Monthly","description":"",
            "subscriptionOfferDetails":[{"basePlanId":"m","offerIdToken":"o-month","offerTags":[],"pricingPhases":[
            {"priceAmountMicros":2990000,"priceCurrencyCode":"USD","formattedPrice":"$2.99","billingPeriod":"P1M",
            "recurrenceMode":1,"billingCycleCount":0}]}]}""")
        val store = Store(emptyList(), listOf(month))
        // Replaces the static billingClient by reflection, so the paywall's queries and purchase
        // launches go to the test store.
        BillingConnection::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.set(null, store)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app.client.sc", 0).edit().putBoolean("guide:completed", true).commit()
        // The device's animator scale 0 (a host setting): the button's spinner stands still, so the looper can idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Robolectric.buildActivity(LocaleActivity::class.java).setup()
        Screen.texts(Screen.current())
        val canceled = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build()
        // Two rounds: the second only passes if the first cancel really freed the button.
        for (n in 1..2) {
            assertTrue(Wait.until { free() })
            buy()!!.config[SemanticsActions.OnClick].action!!.invoke()
            // While busy, the button shows a spinner instead of its price, so the text search
            // finds nothing.
            assertTrue("the button spins", Wait.until { buy() == null })
            // Play answers once its purchase screen was launched.
            assertTrue("purchase screen $n", Wait.until { store.launches == n })
            // Play's answer to a cancel is USER_CANCELED with no purchases.
            PurchaseManager.onPurchasesUpdated(canceled, null)
            assertTrue("cancel $n is logged", Wait.until { cancels() == n })
        }
        assertTrue("the button is free again", Wait.until { free() })
    }

    /**
     * Free means the button is found by its price text and has no Disabled property.
     */
    private fun free() = buy()?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true

    // The paywall sheet's buy button while it shows its price (a spinner while busy); the sheet is a
    // Compose dialog, a window of its own.
    private fun buy(): SemanticsNode? {
        // Walks the view tree depth-first to the first Compose root inside the dialog's decor
        // view.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Merged semantics let the text child and the button's OnClick share one node.
        return root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Continue $2.99" } == true }
    }
}
