/*
 * A PurchaseResult carrying a billing failure's debug message and response code, with value
 * equality over both fields, so errors with the same message and code compare equal.
 */
package app.billing

class BillingError(
    val message: String,
    val code: Int,
) : PurchaseResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingError) return false
        return message == other.message && code == other.code
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + code
        return result
    }

    override fun toString(): String =
        "Error(message=$message, code=$code)"
}
