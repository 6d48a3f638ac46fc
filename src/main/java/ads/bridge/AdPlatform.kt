/*
 * Base for an ad network integration. Subclasses set up their SDK and create ad instances for five
 * formats, and they report startup through state. That value starts at -1; markLoaded sets 1 and
 * markFailed sets 0. PlatformWaitJob and AdController.isPlatformReady wait for the first value
 * other than -1.
 */
package ads.bridge

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdPlatform {

    val started = AtomicBoolean()

    // -1 at start; markLoaded sets 1, markFailed sets 0
    val state: MutableStateFlow<Int> = MutableStateFlow(-1)

    /**
     * The default returns null, which LoadAdJob treats as no error, so loading goes on.
     */
    open suspend fun initialize(context: Context): AdError2? {
        return null
    }

    abstract fun setupSdk(application: Application, appId: String, key: String, options: LinkedHashMap<Any?, Any?>)

    open fun applyExtras(extras: Map<*, *>) {}

    fun markLoaded() {
        if (state.value == 1) return
        state.value = 1
    }

    /**
     * The early return only skips rewriting an equal value. State can still go from 1 to 0 and
     * back again.
     */
    fun markFailed(msg: String) {
        if (state.value == 0) return
        state.value = 0
    }

    abstract fun createNative(placement: AdPlacement): AdInstance

    abstract fun createRewarded(placement: AdPlacement): AdInstance

    abstract fun createInterstitial(placement: AdPlacement): AdInstance

    abstract fun createBanner(placement: AdPlacement): AdInstance

    abstract fun createAppOpen(placement: AdPlacement): AdInstance
}
