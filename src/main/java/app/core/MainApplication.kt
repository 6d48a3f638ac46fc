/*
 * Runs process-wide start-up: it works out whether this is the main process and records the
 * launcher activity. It installs the shared preference files and lifecycle trackers, then starts
 * the telemetry DataStore, WorkManager, bundled geo data, remote config, Clarity, ads, push
 * messaging and background jobs. Several steps are guarded by AtomicBoolean or started flags, so a
 * repeated onCreate in the same process skips them, and the ad, push and job steps run only in the
 * main process. Preferences are installed early because later steps, such as the ad timing check,
 * read them.
 */
package app.core

import ads.bridge.AdManager
import ads.bridge.PlatformRegistry

import android.app.ActivityThread
import android.app.Application
import android.os.Build

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.work.Configuration
import androidx.work.WorkManager

import app.analytics.Analytics
import app.config.ConfigManager
import app.config.prepareConfigCache
import app.logging.AppLog
import app.prefs.AppPreferences
import app.status.AppState
import app.status.ServiceStatus

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import app.achievement.AnalyticsParams
import app.achievement.AppScopeHolder
import app.achievement.billingFlowCoroutine
import app.achievement.connectLambda
import app.achievement.preloadLambda

import adsetup.AdInitTask
import adsetup.DelayedStartTask

class MainApplication : Application() {
    /**
     * MainScope runs on the main thread under a SupervisorJob.
     */
    val scope = MainScope()

    // The launcher intent and the activity it resolves to, remembered at start.
    var launchIntent: android.content.Intent? = null
    /**
     * Stays null when the package has no launcher intent or that intent resolves to no activity.
     */
    var launchActivityName: String? = null

    override fun onCreate() {
        super.onCreate()
        // The manifest's process name for the main process; comparing it with the running
        // process's name tells the main process apart from any secondary one.
        val pkg = applicationInfo.processName
        val current = if (Build.VERSION.SDK_INT >= 28) {
            getProcessName()
        } else {
            // Below API 28 the name comes from ActivityThread, and if that fails the package name
            // is used, which equals pkg when the main process keeps the default name.
            runCatching { ActivityThread.currentProcessName()!! }
                .getOrElse { AppLog.error("Resolve process name: $it", null); packageName }
        }
        val isMain = current == pkg

        // Remember the launcher intent and the activity it resolves to.
        val manager = packageManager
        val launchIntent = manager.getLaunchIntentForPackage(packageName)
        this.launchIntent = launchIntent
        if (launchIntent != null) {
            val info = manager.resolveActivity(launchIntent, 0)
            if (info != null) {
                launchActivityName = info.activityInfo.name
            }
        }

        // Set early so that AppContainer and everything started below can reach the application.
        AppContainer.app = this
        val settings = AppPreferences.instance
        // Only filled when empty, so an already installed preferences object is kept; mode 0 is
        // MODE_PRIVATE.
        if (settings.prefs == null) {
            settings.prefs = getSharedPreferences("$packageName.sc", 0)
        }
        registerActivityLifecycleCallbacks(AppState.activityCounter)
        registerActivityLifecycleCallbacks(AppState.foregroundTracker)

        // DataStore allows only one active instance per file in a process, hence the guard; the
        // SupervisorJob keeps one failed store job from cancelling the scope.
        if (telemetryStarted.compareAndSet(false, true)) {
            val storeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            telemetryStore = PreferenceDataStoreFactory.create(scope = storeScope) {
                preferencesDataStoreFile("m2tlm")
            }
        }

        val telemetry = AppPreferences.telemetry
        if (telemetry.prefs == null) {
            telemetry.prefs = getSharedPreferences("$packageName.tlm", 0)
        }
        if (AppContainer.app == null) {
            AppContainer.app = this
        }
        // WorkManager.initialize throws if WorkManager is already initialized, and runCatching
        // swallows that so start-up continues.
        runCatching {
            WorkManager.initialize(this, Configuration.Builder().build())
        }
        if (ConfigManager.started.compareAndSet(false, true)) {
            val state = AppPreferences.get()
            if (state.prefs == null) {
                state.prefs = getSharedPreferences("$packageName.sc", 0)
            }
            if (isMain) {
                FirebaseApp.initializeApp(this)
                // lastUpdateTime lets copyAsset replace copies made before the current install or
                // update.
                val updateTime = packageManager.getPackageInfo(packageName, 0).lastUpdateTime
                val dir = File(filesDir, "clash").apply { mkdirs() }
                copyAsset(File(dir, "geoip.metadb"), updateTime, "7359aa58", "geo1")
                copyAsset(File(dir, "GeoSite.dat"), updateTime, "9dc5357c", "geo2")
                // The config cache is prepared asynchronously, and onCreate does not wait for it.
                ConfigManager.scope.launch { prepareConfigCache(this@MainApplication) }
            }
        }

        if (clarityStarted.compareAndSet(false, true)) {
            // Clarity logs at debug level only when AppLog reports a debug build.
            val level = if (!AppLog.isDebug()) LogLevel.None else LogLevel.Debug
            Clarity.initialize(this, ClarityConfig(projectId = "YOUR_CLARITY_PROJECT_ID", logLevel = level))
            Clarity.setCustomTag("channel", "uptodown")
        }

        // addIfAbsent keeps the listener list free of duplicates when this runs again. The providers
        // are registered before the user parameters are reported below.
        Analytics.paramsProviders.addIfAbsent(AnalyticsParams())
        if (isMain) {
            if (!AdManager.started) {
                AdManager.debugState.value = AppLog.isDebug()
                AdManager.context = this
                AdManager.started = true
                AdManager.readyState.value = false
                AdManager.extras = mapOf("channel" to "uptodown").toMutableMap()
                // With no config yet or an empty platform name, no platform extras are applied.
                val key = AdManager.config.value?.platform?.name
                if (!key.isNullOrEmpty()) {
                    PlatformRegistry.findPlatform(key)?.applyExtras(AdManager.extras)
                }
                // Shortly after start the ad setup is deferred to the app scope.
                val recent = AppPreferences.instance.elapsedMillis() < 1000L
                val task = AdInitTask()
                // For example, an elapsed time of 400 ms counts as recent and queues
                // DelayedStartTask on AppState.scope, while 1500 ms runs the task at once on this
                // thread.
                if (!recent) {
                    task.run()
                } else {
                    AppState.scope.launch(block = DelayedStartTask(task))
                }
            }
            // Started on every main-process pass, unlike the guarded steps around it.
            ServiceStatus.start()
            // Both requests are asynchronous, and their listeners only log the outcome when each
            // task completes.
            if (pushStarted.compareAndSet(false, true)) {
                val messaging = FirebaseMessaging.getInstance()
                messaging.token.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        AppLog.error("sfcm", "Fetching FCM registration token failed", task.exception)
                    } else {
                        AppLog.debug("sfcm", "FCM registration token received")
                    }
                }
                val topicMessaging = FirebaseMessaging.getInstance()
                topicMessaging.subscribeToTopic("all_group").addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        AppLog.error("sfcm", "Fetching FCM registration token failed", task.exception)
                    } else {
                        AppLog.debug("sfcm", "Subscribed to topic: all_group")
                    }
                }
            }
            // The collect job launches once, while the flush and upload jobs below launch on every
            // pass through here.
            if (AppScopeHolder.initialized.compareAndSet(false, true)) {
                // Json ignores unknown keys, so extra fields in decoded data do not fail parsing.
                AppScopeHolder.scope.launch { connectLambda(this, Json { ignoreUnknownKeys = true }) }
            }
            AppScopeHolder.scope.launch { preloadLambda() }
            AppScopeHolder.scope.launch { billingFlowCoroutine(this) }
            // The channel is set before reportUserParams so the report carries it.
            Analytics.channel = "uptodown".trim()
            Analytics.reportUserParams()
        }
    }

    // Applies the ad config again once the configuration fetch has brought a fresh one.
    fun adLoader() = AdInitTask().run()

    // Copies a bundled asset unless an up-to-date copy already exists.
    private fun copyAsset(
        file: File,
        updateTime: Long,
        asset: String,
        errorTag: String,
    ) = runCatching {
        // A copy older than the app's last update is deleted first. For example, after an update
        // at time T, a file last modified before T is replaced, while one copied after T is kept
        // at later starts.
        if (file.exists() && file.lastModified() < updateTime) file.delete()
        if (!file.exists()) {
            // Writing to a .tmp file and then renaming means the final name never holds a partial
            // copy, and if copying fails the final file stays absent so the next start tries
            // again. Any exception is caught by runCatching, and both callers ignore the Result.
            val tmp = File(file.path + ".tmp")
            tmp.outputStream().use { o ->
                assets.open(asset).use { it.copyTo(o) }
            }
            tmp.renameTo(file)
            AppLog.log("cfg", "prepared $errorTag")
        }
    }

    companion object {
        // Each start-up step below runs at most once per process.
        private val telemetryStarted = AtomicBoolean()
        private val clarityStarted = AtomicBoolean()
        private val pushStarted = AtomicBoolean()

        // The telemetry DataStore "m2tlm".
        var telemetryStore: DataStore<Preferences>? = null
    }
}
