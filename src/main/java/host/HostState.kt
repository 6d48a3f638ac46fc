package host

/**
 * Remembered state of a screen that shows an ad into a view of its own: [parentLazy] gives the
 * ViewGroup the ad is added to once the screen has created it.
 */
interface HostState {
    /**
     * Lazy delays the lookup until first access, which must come after the screen has created the
     * view.
     */
    val parentLazy: Lazy<Any?>
}
