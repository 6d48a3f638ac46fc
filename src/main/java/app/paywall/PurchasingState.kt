/*
 * Purchase-in-progress variant of PurchaseState; equality, hash and the Purchasing(...) text use
 * productId alone.
 */
package app.paywall

class PurchasingState(@JvmField val productId: String) : PurchaseState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasingState) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "Purchasing(productId=$productId)"
    }
}
