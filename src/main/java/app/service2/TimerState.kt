package app.service2

import kotlinx.coroutines.Job

/**
 * TimeManager's session state: time of the last charge, the key and job of the scheduled reset,
 * a reset in progress (pending), whether another reset is due once it ends (next), and the
 * ticker job PingLoop resumes (ticker) with the action it runs on pause (pendingEnd).
 */
class TimerState {
    var lastStart: Long = 0L
    var lastEnd: Long = 0L
    var lastEndFlow: Job? = null
    /**
     * pending and next together let a reset asked for during a running one run after it instead of
     * being dropped.
     */
    var pending: Job? = null
    var next: Boolean = false
    var ticker: Job? = null
    var pendingEnd: Runnable? = null
}
