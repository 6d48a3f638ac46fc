package app.tunnel

import android.app.Service
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import app.clash.BridgeHelper
import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

/**
 * The network observe of the VPN service: it hands the core the DNS servers of the default
 * network, now and whenever they change; when the runtime ends the callback is unregistered and the
 * core is told no servers (NetworkObserveStopSuspend).
 */
class Collector(service: Service) : ServiceBase(service) {
    @JvmField
    val connectivityManager: ConnectivityManager = service.getSystemService(ConnectivityManager::class.java)!!

    @JvmField
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Called whenever the default network's link properties change, DNS servers included.
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            notifyDns(linkProperties)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(): Any? {
        // Sends the current DNS before registering, so the core has servers at once. Registration
        // also reports the current default network, so the same list may be sent twice.
        connectivityManager.activeNetwork?.let { network -> connectivityManager.getLinkProperties(network)?.let { notifyDns(it) } }
        // If registration throws, the failure is logged and the servers sent above stay until the
        // runtime ends.
        runCatching { connectivityManager.registerDefaultNetworkCallback(networkCallback) }
            .onFailure { AppLog.warn("tun", "network callback failed", it) }
        try {
            awaitCancellation()
        } finally {
            // Unregisters and clears the core's servers even though the coroutine is cancelled.
            withContext(NonCancellable, NetworkObserveStopSuspend(this, null) as suspend CoroutineScope.() -> Any?)
        }
    }

    private fun notifyDns(properties: LinkProperties) {
        // Addresses without a host string are dropped, so the list may be empty.
        val servers = properties.dnsServers.mapNotNull { it.hostAddress }
        AppLog.debug("tun", "NetworkObserve dns = $servers")
        BridgeHelper.notifyDnsChanged(servers)
    }
}
