/*
 * Maps the keys "mock", "admob" and "topon" to AdPlatform singletons and looks platforms up by
 * key.
 */
package ads.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.ConcurrentHashMap

object PlatformRegistry {
    /**
     * A concurrent map, so lookups from several threads need no lock.
     */
    val platforms = ConcurrentHashMap<String, AdPlatform>()

    // Scope of ad loads and platform init jobs
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        platforms["mock"] = MockAdapterFactory
        platforms["admob"] = AdMobPlatform
        platforms["topon"] = TopOnSdkManager
    }

    val platformsLazy: Lazy<Map<String, AdPlatform>> = lazy {
        mapOf(
            "mock" to MockAdapterFactory,
            "admob" to AdMobPlatform,
            "topon" to TopOnSdkManager,
        )
    }

    /**
     * Returns null for a key that is not registered.
     */
    fun findPlatform(platformName: String) = platforms[platformName]
}
