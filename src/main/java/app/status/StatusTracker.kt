package app.status

import app.core.AppContainer
import app.provider.StatusProvider

/** Sends the VPN service's running state to the app's receivers again. */
object StatusTracker {
    @JvmStatic
    fun update() {
        val context = AppContainer.context()
        // Sends the provider's current profile again, so receivers get the present state rather
        // than a stale one.
        StatusProvider.setRunning(context, StatusProvider.currentProfile)
    }
}
