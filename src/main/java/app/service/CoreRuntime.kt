package app.service

import android.content.Context
import android.content.Intent
import app.clash.BridgeHelper
import app.logging.AppLog
import app.profile.ProfileDirs
import app.profile.ProfileInstaller
import app.ui.NodeHealth
import com.github.kr328.clash.core.bridge.Bridge
import intents.Intents
import app.ui4.UiHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import store.AppContainerHolder
import java.io.File

/**
 * The Clash core of the app's process: the installed profile (ProfileInstaller, the bundled asset
 * 5d608a37 or the fetched one) loaded into the core, its groups, health checks and selections.
 * The status binder (TunnelService) and the VPN service (VpnService2) both go through it.
 */
object CoreRuntime {
    /**
     * Serializes load(), so two callers never install into or fetch from the profile directory at
     * once.
     */
    private val lock = Mutex()

    /** The profile name the core has loaded, null before the first load. */
    val loaded = MutableStateFlow<String?>(null)
    val loadedName: String? get() = loaded.value

    /** The installed profile version the core has loaded. */
    @Volatile
    var loadedVersion: String? = null
        private set

    /** The installed profile's directory (imported/<uuid>). */
    fun profileDir(context: Context): File = ProfileDirs.imported(context).resolve(ProfileInstaller.uuidLazy.value)

    /** Installs the bundled profile when none is installed yet, then loads it into the core. */
    suspend fun load(context: Context, name: String) {
        lock.withLock {
            val dir = profileDir(context)
            val config = dir.resolve(ProfileInstaller.profileFileName)
            // First load with nothing installed: the bundled profile is installed before the core
            // fetches it.
            if (!config.isFile) {
                AppLog.info("core", "no installed profile, installing the bundled one", null)
                ProfileInstaller.install(AppContainerHolder(context).preparedVersion.orEmpty())
            }
            BridgeHelper.fetchAndValidate(dir, config.absolutePath, false) { it }.await()
            // Recorded only after the fetch succeeded; a failed await() throws and leaves
            // loadedVersion and loaded unchanged.
            loadedVersion = AppContainerHolder(context).preparedVersion
            loaded.value = name
            AppLog.info("core", "profile loaded [$name]", null)
        }
        // Sent after the lock is released; ProfileReceiver turns it into onProfileLoaded.
        UiHelpers.broadcast(context, Intent(Intents.installAction).putExtra("name", name))
    }

    /** Loads the profile when the core holds none yet. */
    suspend fun ensureLoaded(context: Context) {
        // After this load, loaded is non-null even with the empty name, so later calls skip it.
        if (loadedName == null) load(context, "")
    }

    /** The group's state as the core's JSON. */
    fun queryGroup(name: String): String =
        Bridge.nativeQueryGroup(name) ?: throw IllegalArgumentException("group not found: $name")

    /** Runs the group's health check, then maps each proxy's delay to a health, best first. */
    suspend fun checkHealth(name: String): List<NodeHealth> {
        BridgeHelper.healthCheck(name).await()
        // Read after the check has finished, so the delays are the fresh ones.
        val group = BridgeHelper.json.parseToJsonElement(queryGroup(name)).jsonObject
        // One entry per proxy in the core's order; a proxy without "delay" throws
        // NullPointerException.
        return group["proxies"]!!.jsonArray.map { delayHealth(it.jsonObject["delay"]!!.jsonPrimitive.int) }
    }

    /** Health checks of every group (empty name) or of one. */
    suspend fun refresh(name: String) {
        // false lists every group, not only select ones; a failing group is logged and the others
        // still run.
        for (group in BridgeHelper.queryGroupNames(false)) {
            if (name.isNotEmpty() && group != name) continue
            runCatching { BridgeHelper.healthCheck(group).await() }
                .onFailure { AppLog.warn("core", "health check failed [$group]", it) }
        }
    }

    /** The "now" of every select group. */
    fun selections(): Map<String, String> =
        BridgeHelper.queryGroupNames(true).associateWith { group ->
            BridgeHelper.json.parseToJsonElement(queryGroup(group)).jsonObject["now"]!!.jsonPrimitive.content
        }

    fun select(group: String, name: String): Boolean = Bridge.nativePatchSelector(group, name)

    // The scale of TopTenQualityMapper: a negative delay (not tested) or one above Short.MAX_VALUE
    // is still checking.
    fun delayHealth(delay: Int): NodeHealth = when {
        delay < 0 -> NodeHealth.CHECKING
        delay in 0..399 -> NodeHealth.VERY_GOOD
        delay in 400..799 -> NodeHealth.GOOD
        delay in 800..1199 -> NodeHealth.MIDDLE
        delay in 1200..1999 -> NodeHealth.LOW
        // Tested after the bands: 2000..32767 is TERRIBLE, 32768 and above CHECKING. E.g. 250 →
        // VERY_GOOD, 1500 → LOW, 2500 → TERRIBLE, 40000 → CHECKING.
        delay > Short.MAX_VALUE -> NodeHealth.CHECKING
        else -> NodeHealth.TERRIBLE
    }
}
