/*
 * Keeps a resumed flag for one activity only: each lifecycle callback compares its activity by
 * identity with the weakly held one, and only resume, pause and destroy act on a match.
 */
package startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.encoding.ParcelEncoder
import java.lang.ref.WeakReference

/**
 * Activity lifecycle callback of the awake-splash host: it follows only the host activity, held
 * weakly.
 */
class ActivityCallback(activity: Activity, val host: ParcelEncoder) : Application.ActivityLifecycleCallbacks {
    private val activityRef = WeakReference(activity)

    var resumed = false
        private set

    /**
     * Once the reference is cleared or collected, get() returns null, so no activity matches and
     * resumed keeps its last value.
     */
    private fun isHost(activity: Activity) = activityRef.get() === activity

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (isHost(activity)) resumed = true
    }

    override fun onActivityPaused(activity: Activity) {
        if (isHost(activity)) resumed = false
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (isHost(activity)) activityRef.clear()
    }
}
