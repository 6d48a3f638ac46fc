package app.profile

/**
 * Events of the core's profile, as its broadcasts report them.
 */
interface ProfileObserver {
    fun onRetry()

    fun onProfileLoaded()

    fun onProfileChanged()

    fun onStopped()

    /**
     * Null when the broadcast carries no "node_name" extra.
     */
    fun onNodeChosen(name: String?)
}
