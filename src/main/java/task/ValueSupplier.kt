package task

/**
 * Supplies a value on demand.
 */
fun interface ValueSupplier {
    /**
     * Null is a valid result; callers must handle it.
     */
    fun get(): Any?
}
