package ads.bridge

/**
 * An ad failure: codes 1001 (no ad), 1003 (not registered), 1004 (init or show error), 1005 (not
 * ready), 1006 (timeout), 1007 (lifecycle destroyed), or the network's own code.
 */
class AdError2(
    @JvmField val code: String,
    @JvmField val message: String,
    @JvmField val cause: Throwable?
) {
    // The ad that failed, set when a show fails
    @JvmField
    var ad: AdInstance? = null

    /**
     * Reason is the message itself, not a separate field.
     */
    val reason: String
        get() = message

    /**
     * The cause is left out of this text.
     */
    override fun toString(): String = "AdError($code, $message)"
}

typealias AdError = AdError2
