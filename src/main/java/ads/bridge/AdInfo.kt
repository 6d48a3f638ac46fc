/*
 * Holds one ad's platform, network, type, optional unit id and price in a currency.
 */
package ads.bridge

class AdInfo(
    @JvmField val platform: String,
    @JvmField val network: String,
    @JvmField val adType: String,
    @JvmField val adUnitId: String?,
    @JvmField val price: Double,
    @JvmField val currency: String
)
