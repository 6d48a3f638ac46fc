package callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [task] once the lifecycle reaches RESUMED, then removes itself; a destroyed lifecycle
 * drops the task. [kind] is the variant tag the callers pass (23: deferred ad show).
 */
class ResumeObserver(
    private val lifecycle: Lifecycle,
    private val kind: Int,
    private val task: Runnable
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The observer detaches before the task runs, so later resumes never run the task
                // a second time.
                lifecycle.removeObserver(this)
                task.run()
            }
            // On destroy it detaches without running the task, so the task is dropped.
            Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
            else -> {}
        }
    }
}
