package app.dispatch

/**
 * Relays overlay events of an ad ("onLMDOverlayOpened", "onLMDOverlayClicked", ...) with their
 * parameters to [sink], and keeps the overlay's id, data and whether it is showing.
 */
class OverlayEventRelay(private val sink: (String, Map<String, String>) -> Unit) {
    @JvmField var overlayId: String? = null
    @JvmField var overlayData: Any? = null
    @JvmField var isActive: Boolean = false

    fun sendEvent(name: String, params: Map<String, String>) {
        sink(name, params)
    }
}
