/*
 * One subscription SKU with display texts, a price in micros ($2.99 as 2_990_000) and a period,
 * serialized through SkuItemSerializer.
 */
package app.billing

import kotlinx.serialization.KSerializer

public data class SkuItem(
	val productId: String,
	val title: String,
	val description: String,
	val priceText: String,
	val priceMicros: Long,
	val currencyCode: String = "USD",
	val periodDays: Int,
	val discountPercent: Int = 0,
	val isRecommended: Boolean = false,
	val freeTrail: Boolean = false,
) {
	companion object {
		fun serializer(): KSerializer<SkuItem> = SkuItemSerializer
	}
}
