package ads.bridge

import app.logging.AppLog
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Logs the adapter statuses when MobileAds has started and marks the AdMob platform loaded. */
class AdapterStatusLogger : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        for ((name, adapter) in status.adapterStatusMap) {
            AppLog.log("adm", "adapter $name: ${adapter.initializationState} ${adapter.description}")
        }
        // Marked loaded after logging, whatever each adapter's own state is; a failed adapter does
        // not block it.
        AdMobPlatform.markLoaded()
    }
}
