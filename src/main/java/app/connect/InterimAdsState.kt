/*
 * Holds interim ad flags, an optional reward result and a timeout flag.
 */
package app.connect

data class InterimAdsState(
    val minDelay: Boolean,
    val native: Boolean,
    val interstitial: Boolean,
    val reward: Result<Any?>?,
    val timeout: Boolean
)
