package ads.bridge

import config.PlatformConfig
import kotlinx.serialization.Serializable

/** The remote ad configuration: one platform and its placements. */
@Serializable
class AdConfig(
    val platform: PlatformConfig,
    val placements: List<PlacementSpec> = emptyList()
)

/**
 * One placement of the config: its name used by the app (e.g. "1001"), the network's placement
 * or unit id and the format ("banner", "interstitial", "native", "reward", "splash").
 */
@Serializable
class PlacementSpec(
    val name: String,
    val id: String = "",
    val format: String = ""
)

/**
 * BridgeResult names the same type as AdConfig, so either name decodes and applies the same
 * config.
 */
typealias BridgeResult = AdConfig
