package app.config

/**
 * Called by the Firebase source after a real-time config update has been activated.
 */
fun interface ActivationTask {
    /**
     * Runs only after activation, so values read here already include the update.
     */
    fun onActivated()
}
