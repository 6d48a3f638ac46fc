/*
 * Runs the device VPN that carries traffic through the Clash core, as an Android foreground
 * service. onStartCommand posts the notification and starts run() once. run() loads the core,
 * opens the TUN interface, starts the tunnel, service and module tasks, and reports the running
 * profile. Broadcast receivers registered in onCreate stop the service or reload a newly installed
 * profile, and onRevoke also stops it. onDestroy winds down in a fixed order: runtime, modules,
 * tunnel signal, descriptor, receivers, status, notification, then the scope.
 */
package service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.VpnService
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.R
import app.action.ActivityHandler
import app.logging.AppLog
import app.provider.StatusProvider
import app.service.CoreRuntime
import app.service.HealthCheckJob
import app.service.HealthCheckReloadJob
import app.service.StopServiceJob
import app.tunnel.ClashService
import app.tunnel.ClashStopper
import app.tunnel.ClashSuspender
import app.tunnel.Collector
import intents.Intents
import com.github.kr328.clash.core.bridge.Bridge
import com.github.kr328.clash.core.bridge.TunInterface
import app.encoding.tunCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tunnel.TunnelState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * The VPN service: on start it posts the foreground notification, loads the installed profile into
 * the Clash core, opens the TUN interface, hands the core its DNS servers and the socket protect
 * hook, runs the health checks and the core's suspend and stop modules, and reports the running
 * profile to StatusProvider (which starts the credit charging). ActivityHandler.ACTION, a revoke,
 * or the credit limit stop it (StopServiceJob); the stop reports no profile. Where establish()
 * gives no descriptor (Robolectric) it runs without one. A profile installed while it runs is loaded into the core and health-checked again.
 */
class VpnService2 : VpnService(), CoroutineScope, ServiceController {
    /**
     * A SupervisorJob keeps one failing child from cancelling its siblings or the service scope,
     * and Dispatchers.IO keeps the work off the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    val logTag = "vpn"

    /** Why the service stopped, when it failed. */
    var reason: String? = null

    /**
     * run() starts the initial health check only when it can flip this from false to true, so that
     * check starts at most once while the flag stays set.
     */
    override val healthChecking = AtomicBoolean()

    /**
     * Holds the job of run(); it is set on the first start command, and onDestroy cancels it.
     */
    private var runtime: Job? = null
    /**
     * Shared by the receivers, run(), openTun and onDestroy; it holds the descriptor and the
     * signal that onDestroy completes.
     */
    private val tunnelState = TunnelState(this)
    /**
     * A child of the service's SupervisorJob, so cancelling the scope also cancels it, while
     * onDestroy can cancel and join only the modules first.
     */
    private val modules = SupervisorJob(coroutineContext[Job])

    // The core asks the service to keep its own sockets out of the tunnel and who owns a connection.
    val tunInterface: TunInterface by lazy { tunCallbacks(this) }

    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppLog.info(logTag, "stop requested", null)
            // Receivers run on the main thread, so the stop is launched on the service scope
            // rather than run inline.
            launch { StopServiceJob(tunnelState, this@VpnService2) }
        }
    }

    // A new profile install (ProfileInstaller) is loaded into the running core.
    private val profileReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only install broadcasts that carry a "version" extra trigger a reload; with no
            // loaded name, the reload gets an empty string.
            if (intent.hasExtra("version")) launch { HealthCheckReloadJob(this@VpnService2, CoreRuntime.loadedName.orEmpty()) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Both receivers are not exported, so only broadcasts from this app reach them; the tests
        // set the package for the same reason.
        ContextCompat.registerReceiver(this, stopReceiver, IntentFilter(ActivityHandler.ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, profileReceiver, IntentFilter(Intents.installAction), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The foreground notification has to be posted at once after startForegroundService.
        val type = if (Build.VERSION.SDK_INT >= 34) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
        // Called on every start command, including a sticky restart with a null intent, so the
        // foreground notification is always posted again.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification(), type)
        // A second start command while runtime is set only reposts the notification and never
        // launches a second run().
        if (runtime == null) {
            runtime = launch { run() }
        }
        // START_STICKY lets the system recreate the service after killing it; the intent is not
        // read, so a null one is fine.
        return START_STICKY
    }

    /**
     * The order matters: the core is loaded before the TUN is opened, and the status is reported
     * only after every task has been launched. The profile reported is loadedName when it is
     * non-empty. Otherwise it is the name of the profile directory, so a null or "" name both
     * report the directory name. An exception thrown by these direct calls records its message in
     * reason and stops the service. Failures inside the launched children do not reach this catch.
     */
    private suspend fun run() {
        try {
            AppLog.debug(logTag, "try open")
            CoreRuntime.ensureLoaded(this)
            // Launched as a separate child, so run() goes on to open the TUN without waiting for
            // these tasks.
            launch { tunnelState.runTasks() }
            open(this, tunnelState)
            launch { ClashService(this@VpnService2).runTasks() }
            // The core's modules: network observe (DNS), suspend while the screen is off, stop.
            for (module in listOf(Collector(this), ClashSuspender(this), ClashStopper(this))) {
                // Parenting each module to modules lets onDestroy wait for all three to finish
                // before the rest is torn down.
                launch(modules) { module.runTasks() }
            }
            // The running profile: its name, or the installed profile's uuid for the unnamed one.
            StatusProvider.setRunning(this, CoreRuntime.loadedName?.ifEmpty { null } ?: CoreRuntime.profileDir(this).name)
            // Every group is health-checked once the tunnel is up.
            if (healthChecking.compareAndSet(false, true)) HealthCheckJob(this, "")
        } catch (e: Exception) {
            AppLog.error("Scout", "Create clash runtime: ${e.message}", e)
            reason = e.message
            // Called directly inside the suspending run(), not launched, so the stop begins before
            // run() returns.
            StopServiceJob(tunnelState, this)
        }
    }

    /** Opens the TUN interface into [state]; the app itself stays outside the tunnel. */
    private fun openTun(state: TunnelState) {
        // Without VPN permission establish answers null, and under Robolectric the builder itself
        // fails (no numeric address parser): the core then runs without a descriptor.
        val tun = runCatching {
            val builder = Builder()
                .setSession(getString(R.string.app_name))
                .setMtu(9000)
                .addAddress(TUN_ADDRESS, 30)
                .addRoute("0.0.0.0", 0)
                .addDnsServer(TUN_DNS)
            // Wrapped on its own so that if excluding the app fails, the tunnel still opens.
            runCatching { builder.addDisallowedApplication(packageName) }
            // setMetered exists only from API 29; from there the VPN network is marked unmetered.
            if (Build.VERSION.SDK_INT >= 29) builder.setMetered(false)
            // The value of the outer runCatching; it is null when establish returns null or when
            // any builder step throws.
            builder.establish()
        }.onFailure { AppLog.warn(logTag, "tun builder failed", it) }.getOrNull()
        // Stored even when null, so onDestroy closes exactly what was opened.
        state.tun = tun
        if (tun == null) AppLog.warn(logTag, "tun not established, running without a descriptor", null)
        else AppLog.info(logTag, "tun established fd=${tun.fd}", null)
        // The core runs the tunnel on the descriptor and protects its own sockets through tunInterface.
        if (tun != null) Bridge.nativeStartTun(tun.fd, tunInterface)
    }

    /**
     * Creating the channel again with the same ID on later starts does not add a second channel.
     */
    private fun notification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "VPN", NotificationManager.IMPORTANCE_LOW))
        }
        // This local name hides the scope's launch() inside this function.
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        // With no launch intent, the content intent is null and tapping the notification does
        // nothing; FLAG_IMMUTABLE is required on newer Android versions.
        val content = launch?.let { PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT) }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_shield)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Under protection")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(content)
            .build()
    }

    override fun onRevoke() {
        AppLog.info(logTag, "vpn revoked", null)
        // Set before the stop, so the final log in onDestroy reads "stopped: revoked".
        reason = "revoked"
        launch { StopServiceJob(tunnelState, this@VpnService2) }
    }

    override fun onDestroy() {
        // Cancelling runtime alone does not end the module jobs, because they are parented to
        // modules, not to run()'s job.
        runtime?.cancel()
        // The modules end (their receivers unregistered, the core stopped) while the service is alive.
        runBlocking { modules.cancelAndJoin() }
        // Completing the signal releases anything suspended on it before the descriptor is closed.
        tunnelState.signal.complete(Unit)
        runCatching { tunnelState.tun?.close() }
        // Wrapped so that an unregister failure cannot stop the rest of the teardown.
        runCatching { unregisterReceiver(stopReceiver) }
        runCatching { unregisterReceiver(profileReceiver) }
        // Reporting no profile stops the credit charging.
        StatusProvider.setRunning(this, null)
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        // Cancels whatever the scope still holds, such as the tunnel and ClashService tasks and
        // any stop job.
        cancel()
        // With reason null this logs "stopped"; with reason "revoked" it logs "stopped: revoked".
        AppLog.info(logTag, "stopped${reason?.let { ": $it" }.orEmpty()}", null)
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "vpn"
        /**
         * Both addresses lie inside the /30 that openTun assigns.
         */
        const val TUN_ADDRESS = "172.19.0.1"
        const val TUN_DNS = "172.19.0.2"

        /** Opens the service's TUN interface into [state] (RuntimeStartJob's "try open"). */
        @JvmStatic
        fun open(service: VpnService2, state: TunnelState) = service.openTun(state)
    }
}
