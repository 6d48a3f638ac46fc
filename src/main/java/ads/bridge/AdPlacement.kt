package ads.bridge

import config.PlatformConfig

/** A registered placement: its spec from the ad config and the platform that serves it. */
class AdPlacement(
    @JvmField val spec: PlacementSpec,
    @JvmField val config: PlatformConfig
) {
    val name: String
        get() = spec.name

    /** Creates a new ad of the spec's format on the placement's platform. */
    fun createAd(): AdInstance {
        // An unregistered platform name throws rather than returning null, so callers must handle
        // the exception.
        val platform = PlatformRegistry.findPlatform(config.name)
            ?: throw IllegalStateException("Platform '" + config.name + "' not registered")
        // Two spellings map to rewarded and two to app open; any other string throws.
        return when (spec.format) {
            "banner" -> platform.createBanner(this)
            "interstitial" -> platform.createInterstitial(this)
            "native" -> platform.createNative(this)
            "reward", "rewarded" -> platform.createRewarded(this)
            "splash", "app_open" -> platform.createAppOpen(this)
            else -> throw IllegalArgumentException("Unknown ad format '" + spec.format + "'")
        }
    }
}

typealias AdMetadata = AdPlacement
