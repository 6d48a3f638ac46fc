/*
 * Initialises TopOn once and creates TopOnAdapter ads for banner (0), interstitial (1) and
 * rewarded (2), with separate classes for splash and native.
 */
package ads.bridge

import android.app.Application
import com.torvolia.core.api.TUSDK
import java.util.LinkedHashMap

/** TopOn platform: starts the SDK with the app id and key and creates TopOn ads per format. */
object TopOnSdkManager : AdPlatform() {

    override fun setupSdk(application: Application, appId: String, key: String, options: LinkedHashMap<Any?, Any?>) {
        // A repeat call returns before init, so only the first call sets the platform state.
        if (!started.compareAndSet(false, true)) return
        try {
            TUSDK.init(application, appId, key)
            markLoaded()
        } catch (e: Exception) {
            // An init exception becomes a failed platform state instead of escaping.
            markFailed("TopOn initialization failed: " + e.message)
        }
    }

    override fun createBanner(placement: AdPlacement): AdInstance = TopOnAdapter(placement, 0)

    override fun createInterstitial(placement: AdPlacement): AdInstance = TopOnAdapter(placement, 1)

    override fun createRewarded(placement: AdPlacement): AdInstance = TopOnAdapter(placement, 2)

    override fun createAppOpen(placement: AdPlacement): AdInstance = TopOnSplashAd(placement)

    override fun createNative(placement: AdPlacement): AdInstance = TopOnNativeAdapter(placement)
}
