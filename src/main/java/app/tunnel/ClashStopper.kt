package app.tunnel

import android.app.Service
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

/**
 * The core's stop: it waits while the VPN service runs, and when the service's runtime ends it
 * stops the core's HTTP and TUN listeners (NativeStopSuspend).
 */
class ClashStopper(service: Service) : ServiceBase(service) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(): Any? {
        try {
            // Suspends until the runtime cancels this module; the stop runs only in the finally.
            awaitCancellation()
        } finally {
            // NonCancellable lets the suspending stop finish although the coroutine is already
            // cancelled.
            withContext(NonCancellable, NativeStopSuspend(2, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    companion object {
        @JvmField
        val random = SecureRandom()
    }
}
