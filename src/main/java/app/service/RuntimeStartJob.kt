/*
 * Builds and runs the service runtime: it installs each module into the scope, opens the VPN with
 * the tunnel state, then loops on module events until a handler returns true or the service stops
 * being active. Errors are logged and stored as the service's reason, and shutdown always runs in
 * the finally block.
 */
package app.service

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import log.AppLog
import remote.AdFactory
import runtime.RuntimeScope
import service.VpnService2
import app.tunnel.ClashService
import tunnel.OptionModule
import tunnel.ProfileModule
import tunnel.TunnelEvents
import tunnel.TunnelState
import tunnel.TunnelTracker
import wrapper.ServiceWrapper

internal suspend fun RuntimeStartJob(scope: RuntimeScope, startCallback: VpnService2) {
    val TAG = startCallback.logTag
    ServiceWrapper(startCallback)
    val profile_collector = ProfileModule(startCallback)
    scope.install(profile_collector)
    val tunnel_state = TunnelState(startCallback)
    scope.install(tunnel_state)
    // The same event module is installed twice, with flags 1 and 0, and only the 0 instance is
    // read by the select loop below.
    val network_collector = TunnelEvents(startCallback, 1)
    scope.install(network_collector)
    val home_collector = TunnelEvents(startCallback, 0)
    scope.install(home_collector)
    val tracker_collector = TunnelTracker(startCallback)
    scope.install(tracker_collector)
    scope.install(OptionModule(startCallback, 0))
    scope.install(OptionModule(startCallback, 2))
    scope.install(OptionModule(startCallback, 1))
    scope.install(ClashService(startCallback))
    try {
        AppLog.debug(TAG, "try open")
        VpnService2.open(startCallback, tunnel_state)
        val currentOverride = AdFactory.overrideValue.value
        AppLog.debug(TAG, "ov $currentOverride")
        // Keep the runtime alive until one of the watched modules asks to quit
        while (startCallback.isActive) {
            // select waits for whichever of the three event sources yields first and returns that
            // handler's Boolean; false keeps looping.
            val quit = select<Boolean> {
                profile_collector.events.g().invoke { ProfileEventHandler(it) }
                home_collector.events.g().invoke { TunnelEventHandler(startCallback, it) }
                tracker_collector.events.g().invoke { TrackerEventHandler(startCallback, it) }
            }
            if (quit) {
                break
            }
        }
    } catch (e: Exception) {
        AppLog.error("Scout", "Create clash runtime: ${e.message}", e)
        startCallback.reason = e.message
    } finally {
        // NonCancellable lets the stop job suspend even when this coroutine was cancelled.
        withContext(NonCancellable) {
            StopServiceJob(tunnel_state, startCallback)
        }
    }
}
