package app.task

/**
 * Something that can be cancelled; cancelling more than once has no further effect.
 */
interface Cancellable {
    /**
     * Callers may call this again without checking whether it already ran.
     */
    fun cancel()
}
