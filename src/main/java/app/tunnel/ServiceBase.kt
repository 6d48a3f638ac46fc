package app.tunnel

import android.app.Service
import android.content.BroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * One module of the tunnel service: runs its work, and when it ends (or is cancelled) hands every
 * broadcast receiver it registered back to the service and logs "<name>: destroyed".
 */
abstract class ServiceBase(@JvmField val service: Service) {
    @JvmField
    val receivers = ArrayList<BroadcastReceiver>()

    protected abstract suspend fun run(): Any?

    /**
     * Registers a receiver on the service and keeps it for the clean-up.
     */
    fun register(receiver: BroadcastReceiver, filter: android.content.IntentFilter) {
        service.registerReceiver(receiver, filter)
        // Added only after registerReceiver returns, so a registration that threw is never
        // unregistered later.
        receivers.add(receiver)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun runTasks(): Any? {
        // The name is taken before run, so the clean-up can log it however run ends.
        val name = javaClass.simpleName
        try {
            return run()
        } finally {
            // Runs on a normal return, on a throw and on cancellation; NonCancellable lets the
            // suspending clean-up finish.
            withContext(NonCancellable, ReceiverCleanupSuspend(this, name, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
