package app.event

/**
 * Tracks whether the measurement components have been shut down.
 */
class LifecycleManager {
    @Volatile
    var destroyed = false
        private set

    fun onDestroy() {
        destroyed = true
    }
}
