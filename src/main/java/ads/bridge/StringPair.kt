package ads.bridge

import android.os.Looper
import app.logging.AppLog

/**
 * Wraps the caller's load callback. Mode 0 keeps a failing callback from breaking the load
 * pipeline; mode 1 delivers the result on the main thread.
 */
class StringPair(private val inner: AdCallback, private val mode: Int) : AdCallback {

    override fun onAdLoaded(placementName: String, ad: AdInstance) {
        deliver { inner.onAdLoaded(placementName, ad) }
    }

    override fun onAdLoadFailed(placementName: String, error: AdError2?) {
        deliver { inner.onAdLoadFailed(placementName, error) }
    }

    /**
     * Mode 0 runs inline on the caller's thread and logs exceptions. Any other mode runs on the
     * main thread, inline or posted, without catching.
     */
    private fun deliver(block: () -> Unit) {
        when (mode) {
            0 -> try {
                block()
            } catch (e: Exception) {
                AppLog.error("adm", "load callback failed: " + e.message, e)
            }
            else -> if (Looper.myLooper() == Looper.getMainLooper()) block() else AdManager.mainHandlerValue.post(block)
        }
    }
}
