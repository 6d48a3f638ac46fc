package app.billing

import app.service2.ConfigStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Billing: the app starts unpaid; a purchase update of a catalog product (fed by the test, as Play
 * would) sets the premium flag through the purchase collector that MainApplication starts.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private fun premium() = runBlocking { ConfigStore.premiumFlow().first() }

    private fun update(code: Int, productId: String) = PurchaseManager.onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(code).build(),
        listOf(Purchase("""{"orderId":"GPA.1","packageName":"app.client","productId":"$productId",
            "purchaseState":0,"purchaseToken":"t-$productId","acknowledged":true}""", "sig")),
    )

    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun purchaseUpdateSetsPremium() {
        assertFalse(premium())
        update(BillingClient.BillingResponseCode.USER_CANCELED, "month822")
        assertTrue(waitFor { PurchaseManager.purchaseState.value == PurchaseCanceled })
        assertFalse(premium())
        update(BillingClient.BillingResponseCode.OK, "month822")
        assertTrue(waitFor { premium() })
    }
}
