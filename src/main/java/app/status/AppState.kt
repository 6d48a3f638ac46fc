package app.status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide coroutine scope and the activity trackers that MainApplication registers:
 * startedState is 1 while an activity is started, resumeEvents gets the time of each return to the
 * foreground.
 */
object AppState {
    /**
     * SupervisorJob keeps one failing child from cancelling the scope and the other children;
     * Main.immediate starts a launch at once when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val activityCounter = ActivityCounter()
    val foregroundTracker = ForegroundTracker()
    val startedState = MutableStateFlow(0)
    /**
     * With no replay and no buffer, a time emitted while nothing collects is lost.
     */
    val resumeEvents = MutableSharedFlow<Long>()
}
