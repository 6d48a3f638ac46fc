package tunnel

import android.os.ParcelFileDescriptor
import app.tunnel.ServiceBase
import kotlinx.coroutines.CompletableDeferred
import service.VpnService2

/**
 * The TUN interface of the VPN service ([tun], null when establish gave none): it stays open
 * until [signal] is raised (StopServiceJob), then it is closed.
 */
class TunnelState(service: VpnService2) : ServiceBase(service) {
    val signal = CompletableDeferred<Unit>()

    @Volatile
    var tun: ParcelFileDescriptor? = null

    override suspend fun run(): Any? {
        try {
            // Suspends until signal completes; a cancellation also ends the wait and still closes
            // tun.
            signal.await()
        } finally {
            // Close errors are ignored so that tun is still cleared.
            runCatching { tun?.close() }
            tun = null
        }
        return Unit
    }
}
