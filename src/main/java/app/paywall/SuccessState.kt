/*
 * Success variant of PurchaseState that holds a billing-library Purchase. Its equality and hash go
 * to the purchase itself, so two states match exactly when their Purchase objects compare equal.
 */
package app.paywall

import com.android.billingclient.api.Purchase

class SuccessState(@JvmField val purchase: Purchase) : PurchaseState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState) return false
        if (purchase != other.purchase) return false
        return true
    }

    override fun hashCode(): Int {
        return purchase.hashCode()
    }

    override fun toString(): String {
        return "Success(purchase=$purchase)"
    }
}
