package app.status

import app.service2.TimeManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The usage session of the VPN service: running while the service runs, ticks counted once a
 * second. While it runs, TimeManager charges the connected time.
 */
object UsageStateHolder {
    class State {
        val running = MutableStateFlow(false)
        val ticks = MutableStateFlow(0)
    }

    val lock = Any()
    val state = State()
    private var ticker: Job? = null

    suspend fun onUsageStarted() {
        // syncTime runs before the lock and outside it, because a suspending call cannot sit
        // inside a synchronized block.
        TimeManager.syncTime()
        synchronized(lock) {
            // The old ticker is cancelled before a new one starts, so at most one ticker charges
            // at a time.
            ticker?.cancel()
            ticker = TimeManager.startTicker()
        }
    }

    suspend fun onUsageStopped() {
        synchronized(lock) {
            ticker?.cancel()
            ticker = null
        }
    }
}
