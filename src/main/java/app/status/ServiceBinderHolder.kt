/*
 * Holds the bound status service in binderState and hands out one lazily created StatusClient for
 * the app context. awaitBinder returns the stored service after checking that its binder is alive,
 * or suspends until binderListener publishes one. connectionKind combines that binder state with
 * the provider's running broadcasts.
 */
package app.status

import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import app.core.AppContainer
import app.service.ShsService as IStatusService
import app.service.ShsServiceProxy as StatusServiceProxy
import app.connect.ConnectionKind
import app.provider.ProviderContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import app.logging.AppLog as Logger
import app.tunnel.BoundServiceConnection

object ServiceBinderHolder {
    @get:JvmName("proxyClient")
    val proxy by lazy { StatusClient(context) }
    fun getProxy() = proxy
    val binderState = MutableStateFlow<IStatusService?>(null)
    val serviceFlow get() = binderState

    // Publishes the bound status service into binderState (kind 2 writes serviceFlow).
    val binderListener: ServiceConnection = BoundServiceConnection(2, this)
    val connection get() = binderListener
    /**
     * Unwraps the stored service to its IBinder only to test liveness; a value of any other type
     * is returned without that check.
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
                // compareAndSet clears the dead service only if no newer one was stored in the
                // meantime, so a fresh binding is never wiped.
                binderState.compareAndSet(binder, null)
                binder = null
            }
        }
        // Suspends until binderState holds a non-null service; the !! cannot fail because first
        // only matches non-null values.
        return binder ?: binderState.first { it != null }!!
    }

    val context: Context get() = AppContainer.context()

    /**
     * Answers Unknown until the status service's binder is there (ServiceBindingToggle binds it
     * while an activity is started), then whether the VPN service runs a profile.
     */
    fun connectionKind(context: Context): Flow<ConnectionKind> {
        val running = proxy.getOnServerRunningChangedFlow().map { it.getBooleanExtra(ProviderContract.EXTRA_RUNNING, false) }
        // combine emits only after both flows have a value, so the first result waits for the
        // provider query. For example, a null binder with running true still gives Unknown.
        return combine(binderState, running) { binder, on ->
            when {
                binder == null -> ConnectionKind.Unknown
                on -> ConnectionKind.Connected
                else -> ConnectionKind.Disconnected
            }
        }.distinctUntilChanged()
    }
}
