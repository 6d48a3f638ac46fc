/*
 * Error variant of PurchaseState; its equality, hash and text depend only on message.
 */
package app.paywall

class ErrorState(@JvmField val message: String) : PurchaseState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
