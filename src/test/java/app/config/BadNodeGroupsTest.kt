/*
 * Serves a remote config whose node_groups is a plain string and whose sku_config_raw is a
 * Base64-encoded SKU list. The test then polls until the SKU catalog holds the decoded entry.
 */
package app.config

import app.LocalServer
import app.Wait
import app.billing.SkuCatalog
import java.util.Base64
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A remote config whose node groups don't parse: the start still applies the rest of it, here the SKUs. */
@RunWith(RobolectricTestRunner::class)
class BadNodeGroupsTest {
    companion object {
        /**
         * price_micros is the price times one million: 1.99 × 1,000,000 = 1990000, matching
         * price_text.
         */
        private val skus = """[{"product_id": "vip_week", "title": "Week", "description": "d",
            "price_text": "$1.99", "price_micros": 1990000, "currency_code": "USD", "period_days": 7}]"""

        /**
         * Runs once before any test in the class, so the served config is in place when the app
         * starts.
         */
        @BeforeClass
        @JvmStatic
        fun serve() = LocalServer.config {
            """{"node_groups": "US", "sku_config_raw": "${Base64.getEncoder().encodeToString(skus.toByteArray())}"}"""
        }
    }

    @Test
    fun startAppliesTheSkusPastNodeGroupsThatDoNotParse() {
        // Polls rather than asserting at once, because the config is applied asynchronously.
        assertTrue(Wait.until { SkuCatalog.findSku("vip_week")?.title == "Week" })
    }
}
