/*
 * Lifecycle callbacks that count activities created but not yet destroyed, and activities started
 * but not yet stopped. The started count drives AppState.startedState, and ForegroundTracker reads
 * createdCount before it marks the app as backgrounded.
 */
package app.status

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

class ActivityCounter : Application.ActivityLifecycleCallbacks {
    val createdCount = AtomicInteger()
    val startedCount = AtomicInteger()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdCount.incrementAndGet()
    }

    override fun onActivityStarted(activity: Activity) {
        // Any positive count means at least one activity is started, so the flag goes to 1.
        if (startedCount.incrementAndGet() > 0) {
            AppState.startedState.value = 1
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        if (startedCount.decrementAndGet() <= 0) {
            AppState.startedState.value = 0
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        createdCount.decrementAndGet()
    }

}
