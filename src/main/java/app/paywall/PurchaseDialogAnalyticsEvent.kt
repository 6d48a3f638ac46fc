/*
 * Builds and sends one purchase_dialog_show analytics event from the sheet's source, its product
 * list and two Compose State values, all read at send time.
 */
package app.paywall

import androidx.compose.runtime.State
import app.analytics.Analytics
import app.billing.SkuItem

class PurchaseDialogAnalyticsEvent(
    private val from: String,
    private val selectedProduct: SkuItem?,
    private val products: List<SkuItem>,
    private val isVip: State<*>,
    private val selectedIndex: State<*>
) {
    fun send() {
        val isVIPUser = isVip.value as Boolean
        // Product fields are attached only for non-VIP users. The two State values must hold a
        // Boolean and an Int, or the casts throw.
        val product = if (!(isVip.value as Boolean)) selectedProduct else null
        val totalProducts = products.size
        // A negative index becomes null, which leaves selected_index out of params.
        val selectedIdx = (selectedIndex.value as Int).let { if (it >= 0) it else null }
        
        val fromVal = if (from.isBlank()) "unknown" else from
        
        val params = mutableMapOf<String, Any>(
            "from" to fromVal,
            "is_vip" to isVIPUser,
            "sku_count" to totalProducts
        )
        
        if (selectedIdx != null && selectedIdx >= 0) {
            params["selected_index"] = selectedIdx
        }
        
        if (product != null) {
            // period_year uses integer division by 360, so 365 days gives 1 and 180 gives 0.
            params += mapOf(
                "product_id" to product.productId,
                "title" to product.title,
                "price_text" to product.priceText,
                "period_year" to product.periodDays / 360,
                "discount_percent" to product.discountPercent
            )
        }
        
        Analytics.logEvent("purchase_dialog_show", params)
    }
}
