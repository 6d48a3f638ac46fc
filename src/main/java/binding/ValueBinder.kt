package binding

import task.ValueSupplier

/**
 * Something that produces a [BoundValue].
 */
interface ValueBinder {
    /**
     * Each call yields a BoundValue pairing a key with its value.
     */
    fun apply(): BoundValue

    fun isInlineSupported(u: ValueSupplier): Boolean
}
