/*
 * Tracks whether any activity is resumed and publishes the result in stateFlow: 0 while one is
 * resumed, -1 right after a pause, and 1 once none has been resumed for three seconds while an
 * activity still exists. A pause that leaves no resumed activity schedules that delayed switch in
 * resumeJob, and the next resume cancels it. Resuming from state 1 emits a timestamp on
 * AppState.resumeEvents.
 */
package app.status

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging.AppLog

class ForegroundTracker : Application.ActivityLifecycleCallbacks {
    val resumedCount = AtomicInteger()
    val stateFlow = MutableStateFlow(-1)
    var resumeJob: Job? = null
    override fun onActivityCreated(p0: Activity, p1: Bundle?) {}

    override fun onActivityStarted(p0: Activity) {}


    override fun onActivityResumed(p0: Activity) {
        resumedCount.incrementAndGet()
        // Cancelling here stops a pause followed by a resume within three seconds from setting
        // state 1 later.
        resumeJob?.apply { cancel(); resumeJob = null }
        val lstate = stateFlow.value
        if (lstate != 0) {
            stateFlow.value = 0
            if (lstate == 1) {
                val st = AppState.resumeEvents.subscriptionCount.value
                // The timestamp is emitted only when subscribers are present; otherwise the event
                // is logged and dropped.
                if (st > 0) {
                    AppState.scope.launch {
                        AppState.resumeEvents.emit(System.currentTimeMillis())
                    }
                } else AppLog.debug("app", "awk: false")
            }
        }
    }




    override fun onActivityPaused(p0: Activity) {
        val n = resumedCount.decrementAndGet()
        stateFlow.value = -1
        if (n == 0) {
            resumeJob?.apply { cancel(); resumeJob = null }
            resumeJob = AppState.scope.launch {
                delay(3000)
                if (AppState.activityCounter.createdCount.get() > 0) {
                    stateFlow.value = 1
                }
            }
        }
    }

    override fun onActivityStopped(p0: Activity) {

    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
    override fun onActivityDestroyed(p0: Activity) {}
}
