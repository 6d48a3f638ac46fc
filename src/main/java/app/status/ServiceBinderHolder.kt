package app.status

import android.os.IBinder
import android.os.IInterface
import app.App
import binder.BinderListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import log.Logger
import service.IStatusService
import service.StatusServiceProxy

object ServiceBinderHolder {
    private val proxy by lazy { StatusClient(context) }
    fun getProxy() = proxy
    val binderState = MutableStateFlow<IStatusService?>(null)
    val binderListener = BinderListener(2, this)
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

    lateinit var context: App
}
