package app.queue

/**
 * Callbacks waiting to run, replaced as a whole under [lock]; DelegatingCallback.removeSelf drops
 * one of them.
 */
object PendingQueue {
    @JvmField
    val lock = Any()

    /**
     * Replace the whole list while holding lock; the List type itself has no mutators.
     */
    @JvmField
    var pending: List<Any?> = emptyList()
}
