package app.encoding

import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import app.nav.SessionCallbacks
import com.github.kr328.clash.core.bridge.TunInterface
import java.net.InetSocketAddress

/**
 * The Clash core's TUN callbacks for [service], as a ParcelDecoder in its TunInterface role:
 * markSocket protects the core's socket from the VPN, querySocketUid asks the system which uid owns
 * a connection (Android 10 and later; -1 when it cannot be told).
 */
fun tunCallbacks(service: VpnService): TunInterface {
    val connectivity = service.getSystemService(ConnectivityManager::class.java)
    val protect = SessionCallbacks(2, service)
    val ownerUid = { protocol: Int, source: InetSocketAddress?, target: InetSocketAddress? ->
        if (Build.VERSION.SDK_INT >= 29 && connectivity != null && source != null && target != null) {
            connectivity.getConnectionOwnerUid(protocol, source, target)
        } else {
            -1
        }
    }
    return ParcelDecoder(protect, 7, ownerUid)
}
