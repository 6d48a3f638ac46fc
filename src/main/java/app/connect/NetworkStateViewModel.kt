package app.connect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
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

}
