package app.nav

/**
 * Timings of the press handling: a press inside a scrollable container is shown only after
 * [startDelay] ms (the platform tap timeout), so a scroll can take it over first.
 */
object NavTimings {
    /**
     * In milliseconds. A longer value delays the press feedback inside scrollable containers.
     */
    const val startDelay: Long = 100L
}
