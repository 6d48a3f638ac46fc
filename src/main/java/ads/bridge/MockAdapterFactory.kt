/*
 * Hands back a MockAdapter for every ad format. Setup ignores the app id, key and extra config.
 */
package ads.bridge

import android.app.Application
import java.util.LinkedHashMap

/**
 * Mock 平台工厂：各格式均返回 MockAdapter。
 */
object MockAdapterFactory : AdPlatform() {
    override fun createInterstitial(metadata: AdMetadata): AdInstance = MockAdapter(metadata)
    override fun createRewarded(metadata: AdMetadata): AdInstance = MockAdapter(metadata)
    override fun createBanner(metadata: AdMetadata): AdInstance = MockAdapter(metadata)
    override fun createNative(metadata: AdMetadata): AdInstance = MockAdapter(metadata)
    override fun createAppOpen(metadata: AdMetadata): AdInstance = MockAdapter(metadata)
    override fun setupSdk(context: Application, appId: String, appKey: String, extraConfig: LinkedHashMap<Any?, Any?>) {
        // markLoaded is called at once, so setup finishes inside this call.
        markLoaded()
    }
}
