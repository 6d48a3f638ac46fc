package ads.bridge

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Process-wide placement tables: the state string of each placement, its current ad and its
 * metadata from the ad config.
 */
object PlacementRegistry {
    val stateMap: MutableMap<String, AtomicReference<String>> = ConcurrentHashMap()
    val placementMap: MutableMap<String, AdInstance> = ConcurrentHashMap()
    val metadataMap: MutableMap<String, AdPlacement> = ConcurrentHashMap()

    /**
     * Creates the entry on first use, starting from idle.
     */
    fun setState(placementName: String, state: String) {
        stateMap.getOrPut(placementName) { AtomicReference("idle") }.set(state)
    }

    /**
     * An unknown placement reads as idle and is not added to the map.
     */
    fun getState(placementName: String): String = stateMap[placementName]?.get() ?: "idle"
}
