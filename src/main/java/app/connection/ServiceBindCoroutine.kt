/*
 * This binds the tunnel service through the owner's binding holder and then starts the proxy
 * runner if the proxy is enabled. It also handles the "c_tlimt" intent action by logging an event
 * and sending a broadcast to this package. The bind step holds the owner's mutex, the same lock
 * ServiceUnbindCoroutine takes, so a bind and an unbind never interleave.
 */
package app.connection

import android.content.Intent
import app.action.ActivityHandler
import app.logging.AppLog
import app.analytics.Analytics as EventTracker
import app.core.DownloadService as CoroutineScopeHolder
import app.service.ShsService as TunnelInterface
import app.prefs.AppPreferences
import app.service.TunnelService
import app.status.ProxyRunner
import app.status.ServiceBinderHolder
import app.tunnel.BoundServiceConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ServiceBindCoroutine(context: CoroutineScopeHolder, i: Intent?):
    suspend (CoroutineScope) -> Unit {

    val owner = context
    val intent = i

    override suspend fun invoke(scope: CoroutineScope) {
        owner.mutex.withLock {
            val binding = owner.binding
            val serviceContext = binding.context as CoroutineScopeHolder
            // Bind only while no binder is held yet
            if ((binding.binder as TunnelInterface?) == null) {
                runCatching {
                    // Flag 1 is Context.BIND_AUTO_CREATE. A thrown exception is logged and
                    // swallowed, so the proxy and intent steps below still run.
                    serviceContext.bindService(Intent(serviceContext, TunnelService::class.java), binding.connection as BoundServiceConnection, 1)
                }.exceptionOrNull()?.let {
                    AppLog.error("shs", "bind error", it)
                }
            }
        }
        // This runs outside the lock and whether or not the bind succeeded.
        if (ServiceBinderHolder.proxy.isEnabled()) {
            ProxyRunner.start()
        }
        intent?.let {
            if ("c_tlimt" == it.action) {
                val shared = AppPreferences.instance.preferences!!
                // The stored limit defaults to 900 when it is unset, and it is narrowed to Int
                // before being sent as "user_level".
                val iToInt = shared.getLong("limit:duration", 900L).toInt()
                EventTracker.logEvent("connect_limited", mapOf("user_level" to iToInt))
                AppLog.info("shs", "on trigger limit [$iToInt]")
                // No credits left: the VPN service is asked to stop.
                owner.sendBroadcast(Intent(ActivityHandler.ACTION).setPackage(owner.packageName))
            }
        }
    }
}
