package app.config

/**
 * Load state of the Clash profile for the configured node version.
 */
enum class ProfileStatus {
    /**
     * Fetching lies between None and either Success or Fail.
     */
    None,
    Fetching,
    Success,
    Fail
}
