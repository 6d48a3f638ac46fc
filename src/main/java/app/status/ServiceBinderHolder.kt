package app.status

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import app.core.AppContainer
import app.service.ShsService as IStatusService
import app.service.ShsServiceProxy as StatusServiceProxy
import android.content.Intent
import app.connect.ConnectionKind
import app.provider.ProviderContract
import app.service.TunnelService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import app.logging.AppLog as Logger

object ServiceBinderHolder {
    @get:JvmName("proxyClient")
    val proxy by lazy { StatusClient(context) }
    fun getProxy() = proxy
    val binderState = MutableStateFlow<IStatusService?>(null)
    val serviceFlow get() = binderState

    // Publishes the bound status service (BoundServiceConnection kind 2 does the same).
    val binderListener: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            if (binder != null) binderState.value = (binder as? IStatusService) ?: StatusServiceProxy(binder)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binderState.value = null
        }
    }
    val connection get() = binderListener
    /**
     * Returns the current service, waiting for a new one if the held binder has died.
     */
    suspend fun awaitBinder(): IStatusService {
        var binder = binderState.value
        if (binder != null) {
            val binder1 = when (binder) {
                is StatusServiceProxy -> binder.remote
                is IBinder -> binder
                is IInterface -> binder.asBinder()
                else -> null
            }
            Logger.debug("pxy", "is binder: ${binder1?.isBinderAlive}" )
            if (binder1 != null && !binder1.isBinderAlive) {
                Logger.warn("pxy", "remote service is dead, waiting for new one", null)
                // compareAndSet keeps a newer binder set concurrently from being wiped out.
                binderState.compareAndSet(binder, null)
                binder = null
            }
        }
        // The filter guarantees a non-null value, so the assertion cannot fail.
        return binder ?: binderState.first { it != null }!!
    }

    val context: Context get() = AppContainer.context()

    /**
     * Binds the status service for as long as it is collected and answers Unknown until its binder
     * is there, then whether the VPN service runs a profile.
     */
    fun connectionKind(context: Context): Flow<ConnectionKind> = channelFlow {
        val app = context.applicationContext ?: context
        val bound = runCatching { app.bindService(Intent(app, TunnelService::class.java), connection, Context.BIND_AUTO_CREATE) }
            .onFailure { Logger.error("pxy", "bind error", it) }.getOrDefault(false)
        try {
            val running = proxy.getOnServerRunningChangedFlow().map { it.getBooleanExtra(ProviderContract.EXTRA_RUNNING, false) }
            combine(binderState, running) { binder, on ->
                when {
                    binder == null -> ConnectionKind.Unknown
                    on -> ConnectionKind.Connected
                    else -> ConnectionKind.Disconnected
                }
            }.distinctUntilChanged().collect { send(it) }
        } finally {
            if (bound) runCatching { app.unbindService(connection) }
        }
    }
}
