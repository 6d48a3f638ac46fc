package ads.bridge

/** Told when a rewarded ad of [adUnitId] has earned its reward, so the show can go on. */
interface AdShowGate {
    /**
     * GateProxy holds the gate as Any?, so it must be cast to this type first.
     */
    fun onAdShown(adUnitId: String, ad: AdInstance)
}

/** The show gate an AdMob ad reports to, and the ad unit it was loaded for. */
class GateProxy(@JvmField val showGate: Any?, @JvmField val adUnitId: String)
