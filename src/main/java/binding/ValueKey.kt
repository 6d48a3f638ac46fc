package binding

/**
 * A key that values are bound to.
 */
open class ValueKey {
    /**
     * This key becomes the result's key. A null value is allowed.
     */
    fun bind(value: Any?): BoundValue = BoundValue(this, value)
}
