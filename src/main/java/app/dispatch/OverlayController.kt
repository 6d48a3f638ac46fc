package app.dispatch

/**
 * Owns an ad overlay; [listener] is told (c0) when the overlay reports back.
 */
class OverlayController {
    fun interface Listener {
        fun c0()
    }

    @JvmField var listener: Listener? = null
}
