/*
 * Immutable value holding four ping retry settings, with a hand-written hash and text form.
 */
package app.ping

data class PingStrategy(
    val maxAttempts: Int,
    val initialBackoffMs: Int,
    val backoffMultiplier: Double,
    val bufferAfterMaxAttempts: Boolean,
) {
    /**
     * Folds the fields in order with multiply-by-1000003 and xor; the double adds its bits' high
     * and low halves xored, the boolean 1231 or 1237.
     */
    override fun hashCode(): Int {
        val bits = java.lang.Double.doubleToLongBits(backoffMultiplier)
        var h = (maxAttempts xor 1000003) * 1000003 xor initialBackoffMs
        h = h * 1000003 xor (bits xor (bits ushr 32)).toInt()
        return h * 1000003 xor (if (bufferAfterMaxAttempts) 1231 else 1237)
    }

    override fun toString(): String {
        return "PingStrategy{maxAttempts=$maxAttempts, initialBackoffMs=$initialBackoffMs, " +
            "backoffMultiplier=$backoffMultiplier, bufferAfterMaxAttempts=$bufferAfterMaxAttempts}"
    }
}
