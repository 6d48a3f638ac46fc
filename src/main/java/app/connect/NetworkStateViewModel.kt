package app.connect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import okhttp3.OkHttpClient

class NetworkStateViewModel(application: Application) : AndroidViewModel(application) {
    private val sourceName = "netstate"

    /**
     * Exposed so callers can read the latest phase timings from the shared listener.
     */
    val timingListener = NetworkTimingListener()
    // Client whose connection phases are timed by timingListener.
    private val client by lazy {
        OkHttpClient.Builder().eventListener(timingListener).build()
    }

}
