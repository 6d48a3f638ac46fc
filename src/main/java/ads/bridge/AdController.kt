/*
 * Acts as an ad callback whose handling of load failures depends on a mode number, hands out one
 * shared AdListenerAdapter, and waits with a timeout for a named platform to finish starting. The
 * companion instance uses mode 0, the AppHost constructor uses mode 2, and AdManager.preloadAd
 * builds one with mode 1. isPlatformReady does no work of its own: it suspends on PlatformWaitJob
 * until the platform's state leaves -1.
 */
package ads.bridge

import android.content.Context
import app.AppHost
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeout
import app.logging.AppLog

class AdController(val mode: Int) : AdCallback {

    companion object {
        val shared = AdController(0)
    }

    /**
     * Controllers built from a host get mode 2, so failures passed to onAdLoadFailed are dropped
     * for them.
     */
    constructor(host: AppHost) : this(2)

    override fun onAdLoaded(placementName: String, ad: AdInstance) {
    }

    /**
     * Only modes other than 1 and 2, such as the shared mode-0 instance, log the failure.
     */
    override fun onAdLoadFailed(placementName: String, error: AdError2?) {
        when (mode) {
            1 -> { }
            2 -> { }
            else -> AppLog.logError("adm", "init fail", null)
        }
    }

    private fun logPlacement(placementName: String) {
    }

    private fun reportFailure(placementName: String, error: AdError2?) {
    }

    /**
     * Double-checked creation: the first read skips the lock once the adapter exists, and the
     * second read inside the lock stops two threads that both saw null from each creating one.
     */
    fun getCache(context: Context): AdListenerAdapter {
        var cache = AdListenerAdapter.sharedInstance
        if (cache == null) {
            synchronized(this) {
                cache = AdListenerAdapter.sharedInstance
                if (cache == null) {
                    cache = AdListenerAdapter(context, 0)
                    AdListenerAdapter.sharedInstance = cache
                }
            }
        }
        return cache!!
    }

    /**
     * Returns false at once for an unknown platform and true at once when state is already 1.
     * Otherwise it waits up to timeoutMs for state to leave -1, then reports whether it became 1,
     * so a platform marked failed (0) gives false. A timeout is thrown as a CancellationException
     * subclass and becomes false.
     */
    suspend fun isPlatformReady(platformName: String, timeoutMs: Long): Boolean {
        val platform = PlatformRegistry.findPlatform(platformName) ?: return false
        if (platform.state.value == 1) return true
        return try {
            withTimeout(timeoutMs) { PlatformWaitJob(platform).run() }
            platform.state.value == 1
        } catch (e: CancellationException) {
            false
        } catch (e: Exception) {
            false
        }
    }
}
