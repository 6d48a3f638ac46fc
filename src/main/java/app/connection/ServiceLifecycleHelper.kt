package app.connection

import android.app.Service
import app.service.ShsService
import app.shs.ShsStateHolder
import app.tunnel.BoundServiceConnection

/**
 * The binding of a side service to the tunnel status service: the service that binds ([context]),
 * the connection (kind 1) and the binder it published ([binder], null while unbound).
 */
class ServiceLifecycleHelper(val context: Service) {
    val holder = ShsStateHolder()
    val connection = BoundServiceConnection(1, holder)
    /**
     * Read through the holder each time, so it reflects the latest bind or unbind.
     */
    val binder: ShsService? get() = holder.state
}
