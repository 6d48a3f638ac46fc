/*
 * Turns Android service-binding callbacks into values held in shared holders. On connect it treats
 * a binder that already implements the service interface as that interface, wraps any other binder
 * in a proxy, and stores the result in the target that kind selects. On disconnect it sets that
 * target back to null.
 */
package app.tunnel

import app.logging.AppLog
import app.service.PingService
import app.service.PingServiceProxy
import app.service.ShsService
import app.service.ShsServiceProxy
import app.shs.ShsStateHolder
import app.status.ServiceBinderHolder

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kind decides how target is cast: 0 expects a MutableStateFlow of PingService, 1 expects a
 * ShsStateHolder, and any other value expects a ServiceBinderHolder. A mismatched pair fails with
 * ClassCastException at the first callback.
 */
class BoundServiceConnection(
    val kind: Int,
    val target: Any
) : ServiceConnection {

    // Ping connection that publishes the bound service into its own state flow.
    constructor() : this(0, MutableStateFlow<PingService?>(null))

    @Suppress("UNCHECKED_CAST")
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (kind) {
            // A null binder leaves the previously stored value in place.
            0 -> if (binder != null) {
                val svc = (binder as? PingService) ?: PingServiceProxy(binder)
                (target as MutableStateFlow<PingService?>).value = svc
                AppLog.log("tun:ping", "on connected")
            }
            1 -> if (binder != null) {
                val svc = (binder as? ShsService) ?: ShsServiceProxy(binder)
                (target as ShsStateHolder).state = svc
                AppLog.log("shs", "on connected")
            }
            else -> if (binder != null) {
                (target as ServiceBinderHolder).serviceFlow.value = (binder as? ShsService) ?: ShsServiceProxy(binder)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> {
                (target as MutableStateFlow<PingService?>).value = null
                AppLog.log("tun:ping", "disconnected")
            }
            1 -> {
                (target as ShsStateHolder).state = null
                AppLog.log("shs", "disconnected")
            }
            else -> (target as ServiceBinderHolder).serviceFlow.value = null
        }
    }
}
