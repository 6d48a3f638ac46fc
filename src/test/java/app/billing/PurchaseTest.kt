package app.billing

import app.Wait
import app.service2.ConfigStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Billing: the app starts unpaid; a purchase update of a catalog product (fed by the test, as Play
 * would) sets the premium flag through the purchase collector that MainApplication starts, which
 * logs purchase_suc once per order.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private fun sales() = ShadowLog.getLogsForTag("evt").count { it.msg.startsWith("purchase_suc") }
    /**
     * Takes the premium flag's current value, blocking until the flow emits.
     */
    private fun premium() = Wait.on { ConfigStore.premiumFlow().first() }

    private fun update(code: Int, productId: String) = PurchaseManager.onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(code).build(),
        listOf(Purchase("""{"orderId":"GPA.1","packageName":"app.client","productId":"$productId",
            "purchaseState":0,"purchaseToken":"t-$productId","acknowledged":true}""", "sig")),
    )

    @Test
    fun purchaseUpdateSetsPremium() {
        assertFalse(premium())
        // A cancel sets PurchaseCanceled and must leave premium unset.
        update(BillingClient.BillingResponseCode.USER_CANCELED, "month822")
        assertTrue(Wait.until { PurchaseManager.purchaseState.value == PurchaseCanceled })
        assertFalse(premium())
        update(BillingClient.BillingResponseCode.OK, "month822")
        assertTrue(Wait.until { premium() })
        assertTrue(Wait.until { sales() == 1 })
        update(BillingClient.BillingResponseCode.OK, "month822")
        // Passes only if the wait gives up without seeing a second purchase_suc for the repeated
        // order.
        assertFalse("the same order again logs no second purchase_suc", Wait.until { sales() > 1 })
    }
}
