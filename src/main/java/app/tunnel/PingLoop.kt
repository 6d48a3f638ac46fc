/*
 * Keeps the ping service bound and pinged for as long as the caller's scope is active. Before the
 * loop it starts the registered ticker and, under the TimeManager lock, launches a reset cycle if
 * no ticker job is recorded. Each loop pass binds, suspends until BoundServiceConnection publishes
 * a binder into the shared flow, then pings every five seconds and rebinds after any failed ping.
 * On exit it unbinds, cancels the recorded ticker job and runs any pending end action once.
 */
package app.tunnel

import android.content.Context
import android.content.Intent

import app.core.PingActivity
import app.intent.IntentFactory
import app.logging.AppLog
import app.service.PingService
import app.ticker.TickerRegistry
import app.service2.TimeManager

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Background ping/bind loop: keeps the ping service bound and pinged while
// the scope is active, then unbinds and pauses the shared ticker.
internal class PingLoop(private val service: ClashService) {

    suspend infix fun run(scope: CoroutineScope) {
        TickerRegistry.ticker?.let { it.start(service.service) }

        // Resume the ticker if it is not running yet
        if (TickerRegistry.ticker != null) {
            synchronized(TimeManager) {
                val tm = TimeManager.state
                if (tm.ticker == null) {
                    AppLog.log("tim:mgr", "ticker resumed")
                    // The job gets its own SupervisorJob scope, so cancelling scope does not stop
                    // it; only the shutdown block below cancels it.
                    val tickerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                    val launched = tickerScope.launch { TimeManager.resetCycle() }
                    tm.ticker = launched
                }
            }
        }

        while (scope.isActive) {
            AppLog.log("tun:ping", "start")

            // require throws IllegalArgumentException when no creator is registered, so run ends
            // before any bind.
            require(IntentFactory.creator != null) { "IntentCreator is not set" }
            val intent = Intent(service.service, PingActivity::class.java)
            val bound = service.service.bindService(intent, service.connection, Context.BIND_AUTO_CREATE)
            AppLog.log("tun:ping", "bind $bound")

            // Suspends until the ping service is connected
            @Suppress("UNCHECKED_CAST")
            val pingBinder = try {
                (service.connection.target as MutableStateFlow<PingService?>)
                    .filter { it != null }
                    .first()!!
            } catch (e: CancellationException) {
                // Cancellation while waiting for the connection leaves the loop but still reaches
                // the unbind and ticker shutdown below.
                break
            }

            AppLog.log("tun:ping", "com")
            // The first ping sends 0, and its failure is ignored; the periodic loop below decides
            // whether to rebind.
            runCatching { pingBinder.ping(0) }

            // Ping every 5 seconds; on failure unbind and go back to binding
            runCatching {
                // runCatching also absorbs the CancellationException that delay throws once scope
                // is cancelled, so control falls to the outer isActive check and on to cleanup.
                while (scope.isActive) {
                    delay(5000L)
                    try {
                        // The counter is pre-incremented and stored on the service, so it keeps
                        // rising across rebinds: 1, 2, 3 and onward after the initial 0.
                        pingBinder.ping(++service.pingCounter)
                    } catch (e: Exception) {
                        AppLog.logError("tun:ping", "ping failed, retry", e)
                        // Unbinding here lets the outer loop call bindService again as soon as
                        // this break returns to it.
                        runCatching { service.service.unbindService(service.connection) }
                        break
                    }
                }
            }
        }

        try {
            // After a failed ping the connection can already be unbound here, so errors are only
            // logged.
            service.service.unbindService(service.connection)
        } catch (e: Exception) {
            AppLog.logError("tun:ping", "unbind failed", e)
        }

        // Pause the ticker, then run the pending action if there is one
        if (TickerRegistry.ticker != null) {
            synchronized(TimeManager) {
                val tm = TimeManager.state
                tm.ticker?.let { handle ->
                    runCatching { handle.cancel() }
                    // Clearing the job and lastStart lets the next run relaunch the reset cycle,
                    // because the start block launches only when ticker is null.
                    tm.ticker = null
                    tm.lastStart = 0L
                    AppLog.log("tim:mgr", "ticker paused")
                }

                synchronized(TimeManager) {
                    val tm = TimeManager.state
                    val endBlock = tm.pendingEnd
                    if (endBlock != null) {
                        // The action is cleared before it runs, so it executes at most once even
                        // if it throws; this synchronized re-enters the monitor already held.
                        tm.pendingEnd = null
                        endBlock.run()
                    } else {
                        AppLog.log("tim:mgr", "no pending")
                    }
                }
            }
        }

        AppLog.log("tun:ping", "exit")
    }
}
