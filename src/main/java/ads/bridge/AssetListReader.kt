/*
 * Serves two roles, chosen by constructor. The no-argument form reads an asset holding two
 * length-prefixed byte blocks and releases a latch when done. The four-argument form relays one
 * placement's ad events to an AdCallbackWrapper and updates that placement's state in
 * PlacementRegistry. In that role gate holds the listener, domains the LifecycleOwner and
 * exceptionRules the Context. Each method casts the fields to the types its own role stores, so a
 * method must be used with the matching constructor.
 */
package ads.bridge

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.analytics.AdFactory
import app.ads.analytics.StatsRecordTask
import app.core.AppContainer
import app.encoding.ParcelEncoder
import okio.Source
import okio.buffer
import okio.source
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class AssetListReader @JvmOverloads constructor() {
    var assetName: String = "PublicSuffixDatabase.list"
    var domains: Any? = null
    var exceptionRules: Any? = null
    var cancelHandle: Any? = AtomicBoolean(false)
    var gate: Any = CountDownLatch(1)

    /**
     * cancelHandle starts as null here and is set by onAdShown when an owner is present.
     */
    constructor(assetName: String, listener: AdCallbackWrapper, owner: LifecycleOwner?, context: Context) : this() {
        this.assetName = assetName
        this.gate = listener
        this.domains = owner
        this.exceptionRules = context
        this.cancelHandle = null
    }

    @Throws(IOException::class)
    fun readAssetDatabase(): Source {
        // Both the application and its assets must be present; if either is missing, an
        // IOException is thrown.
        val ctx = AppContainer.app ?: throw IOException("Platform applicationContext not initialized")
        val assets = ctx.assets ?: throw IOException("Platform applicationContext not initialized")
        return assets.open(assetName).source()
    }

    @Throws(IOException::class)
    fun loadDatabase() {
        // The latch is counted down in finally, so threads waiting on it are released even when
        // reading throws.
        try {
            readAssetDatabase().buffer().use { source ->
                val suffixes = source.readByteString(source.readInt().toLong())
                val exceptions = source.readByteString(source.readInt().toLong())
                // Both fields are set together under this object's lock, so a reader holding the
                // lock sees either both or neither.
                synchronized(this) {
                    domains = suffixes
                    exceptionRules = exceptions
                }
            }
        } finally {
            (gate as CountDownLatch).countDown()
        }
    }

    fun onLoadFailed(ad: AdInstance, error: AdError2) {
        // The failed ad is attached to the error before the listener sees it.
        error.ad = ad
        PlacementRegistry.setState(assetName, "failed")
        (gate as AdCallbackWrapper).onAdLoadFailed(assetName, error)
    }

    fun onAdShown(ad: AdInstance) {
        PlacementRegistry.setState(assetName, "shown")
        // Each shown and each clicked ad is counted per ad type in the "adan" stats.
        AdFactory.scope.launch { StatsRecordTask(ad).run() }
        val cb = gate as AdCallbackWrapper
        cb.onAdShown(assetName, ad)
        // With an owner, a lifecycle observer tied to the ad is added, and a Runnable that removes
        // it is kept for onAdClosed.
        val owner = domains as LifecycleOwner?
        owner?.let {
            val destroyTask = ParcelEncoder(it, 23, ad)
            it.lifecycle.addObserver(destroyTask)
            cancelHandle = Runnable { it.lifecycle.removeObserver(destroyTask) }
        }
    }

    /**
     * A click is recorded with click = true and does not change the placement state.
     */
    fun onAdClicked(ad: AdInstance) {
        AdFactory.scope.launch { StatsRecordTask(ad, click = true).run() }
        (gate as AdCallbackWrapper).onAdClicked(assetName, ad)
    }

    /**
     * A closed ad is done: the placement goes back to "idle", the ad is destroyed and its
     * lifecycle observer removed.
     */
    fun onAdClosed(ad: AdInstance) {
        PlacementRegistry.setState(assetName, "idle")
        (gate as AdCallbackWrapper).onAdClosed(assetName, ad)
        (cancelHandle as? Runnable)?.run()
        // The listener is notified before the ad is destroyed, so it can still read the ad.
        ad.destroy()
    }
}
