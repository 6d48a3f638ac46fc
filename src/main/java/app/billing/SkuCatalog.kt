/*
 * Holds the subscription SKUs that PurchaseManager checks purchases against and asks Play about.
 * The monthly and weekly products each appear twice, once with freeTrail false and once with it
 * true.
 */
package app.billing

object SkuCatalog {
    /**
     * queryProductDetails requests only entries with periodDays above zero, which is all four
     * here.
     */
    var skus: List<SkuItem> = listOf(
        SkuItem(
            productId = "month822",
            title = "Monthly",
            description = "$0.09/day",
            priceText = "$2.99",
            priceMicros = 2_990_000L,
            periodDays = 30,
            isRecommended = true,
            freeTrail = false
        ),
        SkuItem(
            productId = "ydy811",
            title = "Monthly",
            description = "$0.09/day",
            priceText = "$2.99",
            priceMicros = 2_990_000L,
            periodDays = 30,
            isRecommended = true,
            freeTrail = true
        ),
        SkuItem(
            productId = "week822",
            title = "Weekly",
            description = "$0.21/day",
            priceText = "$1.49",
            priceMicros = 1_490_000L,
            periodDays = 7,
            isRecommended = false,
            freeTrail = false
        ),
        SkuItem(
            productId = "zdy811",
            title = "Weekly",
            description = "$0.21/day",
            priceText = "$1.49",
            priceMicros = 1_490_000L,
            periodDays = 7,
            isRecommended = false,
            freeTrail = true
        )
    )

    /**
     * Linear search for the first match, or null for an id not in the list, which hasKnownSku and
     * trialOfferOf treat as an unknown product.
     */
    fun findSku(productId: String): SkuItem? = skus.firstOrNull { it.productId == productId }
}
