package app.connect

/**
 * Where the profile of ProfileViewModel stands: no groups yet, groups applied and the core
 * loading, selection synced with the core, or applying the groups failed.
 */
enum class ProfilePhase {
    Idle,
    /**
     * With no node selected, Loading shows "Prepare" on home and every other phase shows
     * "Fetching".
     */
    Loading,
    Ready,
    Error
}
