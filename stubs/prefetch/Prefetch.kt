// Stands in for Compose foundation's LazyLayoutPrefetchState and its PrefetchHandle (experimental / internal
// scheduling API): a scheduled prefetch is recorded and can be cancelled.
package prefetch

class PrefetchHandle(val index: Int) {
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }
}

class PrefetchState {
    /**
     * Records only the index. Constraints, urgency and callback are ignored, and nothing is
     * composed or measured, unlike Compose.
     */
    fun schedulePrefetch(index: Int, constraints: Long, urgent: Boolean, callback: Any?): PrefetchHandle = PrefetchHandle(index)
}
