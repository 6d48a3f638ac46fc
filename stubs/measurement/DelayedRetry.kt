// Stand-in for play-services-measurement's internal delayed runnable that retries trigger registration.
package measurement

import android.os.Handler
import android.os.Looper
import app.event.MeasurementService

class DelayedRetry(val service: MeasurementService, val storage: Any?, val kind: Int) {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ service.processNextTrigger() }, delayMillis)
    }
}
