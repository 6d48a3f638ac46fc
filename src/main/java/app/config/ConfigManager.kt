/*
 * Turns fetched configuration values into app state: the node group list and profile status as
 * state flows, and the SKU catalog. applyConfig reads two keys independently; a good group list
 * also launches fetchProfile, which locks mutex and updates profileState. Parse failures are
 * logged and leave earlier state unchanged.
 */
package app.config

import app.billing.SkuCatalog
import app.billing.SkuItem
import app.country.GroupList
import app.country.GroupNode
import app.config.ProfileStatus
import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [ConfigManager] is central configuration controller.
 * It:
 *  - parses fetched config, and updates internal states
 *  - exposes the ABI autoload flag
 *  - manages node group lists and launches the profile fetch
 */
object ConfigManager {
    /**
     * SupervisorJob keeps one failed profile fetch from cancelling later launches in this scope,
     * and Dispatchers.IO runs them off the caller's thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * fetchProfile locks this, so fetches launched by repeated applyConfig calls run one at a
     * time.
     */
    internal val mutex = Mutex()

    val nodeGroups = MutableStateFlow(GroupList.EMPTY)
    val profileState = MutableStateFlow(ProfileStatus.None)

    val started = AtomicBoolean()

    fun isAbiAutoloadEnabled(): Boolean {
        val cfg = ConfigFetcher.getLong("abi_autoload", 1)
        // Any value above zero turns autoload on; 0 or a negative value turns it off.
        return cfg > 0
    }

    // returns node version
    fun getNodeVersion(): String {
        return ConfigFetcher.getString("node_version")
    }

    // Applies groups, and sku configurations if configuration info is available.
    fun applyConfig() {
        // An empty value skips group parsing entirely, keeping the current list and launching no
        // profile fetch.
        if (ConfigFetcher.getString("node_groups").isNotEmpty()){
            try {
                val jsonStr = ConfigFetcher.getString("node_groups")
                val nodeGroupList = Json.decodeFromString(ListSerializer(GroupNode.serializer()),jsonStr)
                val nodeGroup = GroupList(getNodeVersion(), nodeGroupList)
                nodeGroups.value = nodeGroup
                // Launched after every successful parse; fetchProfile itself stops early when this
                // node version's profile is already loaded.
                scope.launch { fetchProfile() }
            } catch (e: Throwable) {
                // A parse error leaves the previous group list in place.
                AppLog.info("cfg", "node groups parse fail", e)
            }
        }

        val skuJson = ConfigFetcher.getString("sku_config_raw")
        if (skuJson.isNotEmpty()) {
            try {
                val decoded = skuJson.decodeBase64() ?: run {
                    AppLog.info("cfg", "sku config base64 decode failed", null)
                    // This return leaves applyConfig itself, not just the SKU block.
                    return
                }
                val skuJsonStr = decoded.utf8()
                val configSkus = Json.decodeFromString(ListSerializer(SkuItem.serializer()),skuJsonStr)
                // An empty parsed list keeps the current SKUs, though the log below still reports
                // 0 items.
                if(configSkus.isNotEmpty())
                    SkuCatalog.skus = configSkus
                AppLog.debug("cfg", "sku config updated: ${configSkus.size} items")
            } catch (e: Throwable) {
                AppLog.info("cfg", "sku config parse fail", e)
            }
        }
    }
}
