package app.connect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.prefs.AppPreferences
import okhttp3.OkHttpClient

class NetworkStateViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val sourceName = "netstate"

    /**
     * Exposed so callers can read the latest phase timings from the shared listener.
     */
    @JvmField val timingListener = NetworkTimingListener()
    // Client whose connection phases are timed by timingListener.
    @JvmField val networkState = lazy {
        OkHttpClient.Builder().eventListener(timingListener).build()
    }

    // The trace address of the network check: the "net:trace_url" setting, else Cloudflare's.
    fun traceUrl(): String =
        AppPreferences.instance.prefs?.getString("net:trace_url", null) ?: DEFAULT_TRACE_URL

    companion object {
        const val DEFAULT_TRACE_URL = "https://www.cloudflare.com/cdn-cgi/trace"
    }

}
