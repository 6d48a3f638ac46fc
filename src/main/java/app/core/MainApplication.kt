package app.core

import adsetup.AdInitTask
import adsetup.DelayedStartTask

import ads.bridge.AdManager
import ads.AdProviders

import analytics.AnalyticsListener
import analytics.ChannelReporter
import analytics.ClarityStarter
import analytics.ListenerRegistry

import android.app.ActivityThread
import android.app.Application
import android.os.Build

import appcontext.AppHolder

import appstate.AppState
import appstate.ContextRegistry
import appstate.StartupRecorder

import bootstrap.BootstrapTasks
import bootstrap.FlowSource

import callbacks.AdCallback

import com.google.android.gms.internal.play_billing.H0_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

import common.AppContext

import componentconfig.ComponentConfig
import componentconfig.ComponentRegistry

import config.ConfigLoadTask
import app.config.ConfigManager

import continuations.TopicContinuation

import coroutines.CoroutineLauncher

import datastore.MigrationInitializer
import datastore.StoreImpl
import datastore.UploadCallback

import firebase.AppInitializer

import handlers.IndexedHandler

import home.WarmupTask

import hooks.HookRegistry

import installer.ComponentInstaller

import java.io.File

import launcher.LaunchInfo

import listeners.CompletionLogger
import listeners.FirebaseRunnable

import logging.AppLog

import messaging.PushSetup

import navigation.NavRegistry

import preferences.PreferenceStore
import preferences.PreferencesSerializer

import prefs.TelemetryPrefs

import providers.ScopedProvider

import scheduling.IoScheduler

import screen.NavTask

import state.StatePrefsProvider

import telemetry.TelemetryStoreHolder

import app.achievement.AnalyticsParams
import tracking.TrackingCollectTask
import tracking.TrackingFlushTask
import tracking.TrackingJobs
import tracking.TrackingScope
import tracking.TrackingStartTask
import tracking.TrackingSyncTask
import tracking.TrackingUploadTask

import app.encoding.ParcelEncoder

class MainApplication : Application() {
    val scope = CoroutineLauncher.newScope()

    /**
     * Runs in every process of the app; the isMain checks below keep heavy setup to the main
     * process only.
     */
    override fun onCreate() {
        super.onCreate()
        val pkg = applicationInfo.processName
        // API 28 and later expose the process name directly; older releases read it from
        // ActivityThread and fall back to the package name if that fails, which counts as the main
        // process.
        val current = if (Build.VERSION.SDK_INT >= 28) {
            getProcessName()
        } else {
            runCatching { ActivityThread.currentProcessName()!! }
                .getOrElse { AppLog.error("Resolve process name: $it", null); packageName }
        }
        // True only when this process is the one named in the manifest's applicationInfo.
        val isMain = current == pkg

        // Remember the launcher intent and the activity it resolves to.
        val manager = packageManager
        // Null when the package declares no launcher activity; LaunchInfo.activityName then stays
        // unset.
        val launchIntent = manager.getLaunchIntentForPackage(packageName)
        LaunchInfo.launchIntent = launchIntent
        if (launchIntent != null) {
            val info = manager.resolveActivity(launchIntent, 0)
            if (info != null) {
                LaunchInfo.activityName = info.activityInfo.name
            }
        }

        // Set before anything below that reads the application through AppHolder.
        AppHolder.app = this
        val settings = AppContext.settingsPrefs()
        // Only fills the preferences when nothing set them yet, so an earlier caller's instance is
        // kept.
        if (settings.prefs == null) {
            settings.prefs = getSharedPreferences("$packageName.sc", 0)
        }
        registerActivityLifecycleCallbacks(AppState.activityCallbacks)
        registerActivityLifecycleCallbacks(AppState.extraActivityCallbacks)

        // compareAndSet makes the telemetry store build at most once per process, even if onCreate
        // logic runs again.
        if (TelemetryStoreHolder.initialized.compareAndSet(false, true)) {
            val fileName = ParcelEncoder.storeName(this, "m2tlm")
            val storeScope = CoroutineLauncher.scopeOf(
                ParcelEncoder.combine(CoroutineLauncher.supervisorJob(), IoScheduler)
            )
            val storage = UploadCallback(
                PreferencesSerializer,
                ScopedProvider(13, storeScope),
                AdCallback(this, 16, fileName)
            )
            TelemetryStoreHolder.store = PreferenceStore(
                StoreImpl(
                    storage,
                    listOf(MigrationInitializer(emptyList(), null)),
                    IndexedHandler(18),
                    storeScope
                )
            )
        }

        val telemetry = TelemetryPrefs.instance
        if (telemetry.prefs == null) {
            telemetry.prefs = getSharedPreferences("$packageName.tlm", 0)
        }
        if (ContextRegistry.context == null) {
            ContextRegistry.context = this
        }
        // A failure while installing components is swallowed so startup continues.
        runCatching {
            ComponentInstaller.install(this, ComponentConfig(ComponentRegistry()))
        }
        // Guards the config and nav setup so it runs once per process; the asset copy and config
        // load inside it happen only in the main process.
        if (ConfigManager.started.compareAndSet(false, true)) {
            val state = StatePrefsProvider.get()
            if (state.prefs == null) {
                state.prefs = getSharedPreferences("$packageName.sc", 0)
            }
            NavRegistry.factory = NavTask(4)

            if (isMain) {
                AppInitializer.initialize(this)
                // The install or update time decides whether the copied geo files are stale.
                val updateTime = packageManager.getPackageInfo(packageName, 0).lastUpdateTime
                val dir = File(filesDir, "clash").apply { mkdirs() }
                // Both geo files must exist before ConfigLoadTask is launched on the next lines.
                copyAsset(File(dir, "geoip.metadb"), updateTime, "7359aa58", "geo1")
                copyAsset(File(dir, "GeoSite.dat"), updateTime, "9dc5357c", "geo2")
                CoroutineLauncher.launch(ConfigManager.scope, null, ConfigLoadTask(this, null), 3)
            }
        }

        HookRegistry.handler = IndexedHandler(6)
        // Clarity starts once; logging is verbose only in debug builds.
        if (ClarityStarter.started.compareAndSet(false, true)) {
            val level = if (!AppLog.isDebug()) LogLevel.None else LogLevel.Debug
            Clarity.initialize(this, ClarityConfig(projectId = "YOUR_CLARITY_PROJECT_ID", logLevel = level))
            Clarity.setCustomTag("channel", "uptodown")
        }

        if (isMain) {
            StartupRecorder.record()
            // AdManager fields are set together and initialized flips to true so a second pass
            // skips this block.
            if (!AdManager.initialized) {
                AdManager.debugState.value = AppLog.isDebug()
                AdManager.context = this
                AdManager.initialized = true
                AdManager.readyState.value = false
                AdManager.extras = mapOf("channel" to "uptodown").toMutableMap()
                // Extras reach a provider only when the current profile has a non-empty key and a
                // matching provider exists.
                val key = AdManager.config.value?.profile?.key
                if (!key.isNullOrEmpty()) {
                    AdProviders.find(key)?.setExtras(AdManager.extras)
                }
                // Shortly after start the ad setup is deferred to the app scope.
                val recent = AppContext.settingsPrefs().elapsedMillis() < 1000L
                val task = AdInitTask()
                // When less than 1000 ms have passed, the ad task runs later through
                // DelayedStartTask instead of inline.
                if (!recent) {
                    task.run()
                } else {
                    CoroutineLauncher.launch(AppState.scope, null, DelayedStartTask(task, null), 3)
                }
            }
            BootstrapTasks.run()
            // Push token and topic requests are issued once per process; results are only logged.
            if (PushSetup.started.compareAndSet(false, true)) {
                val messaging = FirebaseMessaging.getInstance()
                val source = TaskCompletionSource<String>()
                messaging.f.execute(FirebaseRunnable(messaging, 23, source))
                source.task.addOnCompleteListener(CompletionLogger(6))
                val topicMessaging = FirebaseMessaging.getInstance()
                topicMessaging.h.onSuccessTask(TopicContinuation(3)).addOnCompleteListener(CompletionLogger(7))
            }
            // The start, sync and collect jobs launch once, while the flush and upload jobs below
            // launch on every pass through here.
            if (TrackingJobs.started.compareAndSet(false, true)) {
                val jobsScope = TrackingJobs.scope
                CoroutineLauncher.launch(jobsScope, null, TrackingStartTask(2, null), 3)
                CoroutineLauncher.launch(jobsScope, null, TrackingSyncTask(2, null), 3)
                val flow = H0_2.a(FlowSource(10))
                CoroutineLauncher.launch(jobsScope, null, TrackingCollectTask(flow, null), 3)
            }
            val trackingScope = TrackingScope.scope
            CoroutineLauncher.launch(trackingScope, null, TrackingFlushTask(2, null), 3)
            CoroutineLauncher.launch(trackingScope, null, TrackingUploadTask(2, null), 3)
            ChannelReporter.channel = "uptodown".trim()
            ChannelReporter.report()
        }

        // addIfAbsent keeps the listener list free of duplicates when this runs again.
        ListenerRegistry.listeners.addIfAbsent(AnalyticsParams())
        ListenerRegistry.listeners.addIfAbsent(AnalyticsListener(1))
        if (isMain) {
            CoroutineLauncher.launch(scope, null, WarmupTask(2, null), 3)
        }
    }

    // Copies a bundled asset unless an up-to-date copy already exists.
    private fun copyAsset(
        file: File,
        updateTime: Long,
        asset: String,
        errorTag: String,
    ) = runCatching {
        // A copy older than the last install or update is removed so the newer bundled asset
        // replaces it.
        if (file.exists() && file.lastModified() < updateTime) file.delete()
        // An existing copy at least as new as updateTime is kept untouched.
        if (!file.exists()) {
            file.outputStream().use { o ->
                assets.open(asset).copyTo(o)
            }
            AppLog.log("cfg", "prepared $errorTag")
        }
    }
}
