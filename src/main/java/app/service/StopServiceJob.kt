/*
 * Completes the tunnel state's signal, then stops the service.
 */
package app.service

import service.VpnService2
import tunnel.TunnelState

internal suspend fun StopServiceJob(receiver: TunnelState, notificationCallback: VpnService2) {
    val e = receiver.signal
    e.complete(Unit)
    notificationCallback.stopSelf()
}
