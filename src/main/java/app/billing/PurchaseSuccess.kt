/*
 * A PurchaseResult wrapping a completed Purchase; equality, hash and text all defer to that
 * Purchase, so two results are equal exactly when their purchases are.
 */
package app.billing

import com.android.billingclient.api.Purchase

class PurchaseSuccess(
    val purchase: Purchase,
) : PurchaseResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseSuccess) return false
        if (purchase != other.purchase) return false
        return true
    }

    override fun hashCode(): Int =
        purchase.hashCode()

    override fun toString(): String =
        "Success(purchase=$purchase)"
}
