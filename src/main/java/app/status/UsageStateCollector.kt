/*
 * Collector shared by two instances. startStop takes each value as a Boolean running flag, sets
 * UsageStateHolder.state.running and launches the start or stop hook. counter adds one to
 * state.ticks per emission, and stopping resets ticks to 0.
 */
package app.status

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.logging.AppLog as Logger
import app.prefs.AppPreferences

class UsageStateCollector(val kind: Int): FlowCollector<Any?> {
    override suspend fun emit(obj: Any?) {
        when (kind) {
            0 -> {
                val h = obj as Boolean
                // A start also zeroes the stored last connection duration before the state
                // changes.
                if (h) AppPreferences.instance.prefs!!.edit().putLong("conn:duration:last", 0L).apply()
                synchronized(UsageStateHolder.lock) {
                    if (h) {
                        AppState.scope.launch {
                            UsageStateHolder.onUsageStarted()
                        }
                        UsageStateHolder.state.running.value = true
                        Logger.debug("usage", "start")
                    } else {
                        AppState.scope.launch {
                            UsageStateHolder.onUsageStopped()
                        }
                        UsageStateHolder.state.running.value = false
                        UsageStateHolder.state.ticks.value = 0
                        Logger.debug("usage", "stoped")
                    }
                }
            }
            else -> {
                // Retries until the increment lands on an unchanged value, so a concurrent reset
                // to 0 is not overwritten by a stale count. For example, 5 becomes 6, or 0 becomes
                // 1 after a stop.
                UsageStateHolder.state.ticks.apply {
                    while (true) {
                        val lastValue = value
                        val newValue = lastValue as Int + 1
                        if (compareAndSet(lastValue, newValue)) {
                            break
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic val startStop = UsageStateCollector(0)
        @JvmStatic val counter = UsageStateCollector(1)
    }
}
