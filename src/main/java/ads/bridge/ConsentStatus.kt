package ads.bridge

/** The UMP consent state AdMobPlatform waits on. */
enum class ConsentStatus {
    IDLE,
    LOADING,
    READY,
    DENIED,
    /**
     * Kept apart from READY, so callers can tell that no form was needed.
     */
    NOT_REQUIRED
}
