/*
 * Reads the stored reset and connect times once, then resets the cycle now, schedules a reset or
 * only logs. A missing reset time reads as 0 and resets. resetCompleted is completed on every
 * path.
 */
package app.service2

import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun CoroutineScope.syncTimerJob() {
    SettingsFlow(ConfigStore.readCount().data, ConfigStore, 7).first()
    val resetTime = (SettingsFlow(ConfigStore.readCount().data, ConfigStore, 2).first() as Number).toLong()
    if (resetTime < 1000L) {
        TimeManager.resetCycle()
        TimeManager.resetCompleted.complete(Unit)
        return
    }
    val connectTime = (SettingsFlow(ConfigStore.readCount().data, ConfigStore, 8).first() as Number).toLong()
    if (connectTime > resetTime) {
        val now = System.currentTimeMillis()
        // With a connect at 10000 and a 5000 timeout, a reset happens from 15000 on, and at 14000
        // one is scheduled instead.
        if (now >= connectTime + TimeManager.resetTimeout) {
            TimeManager.resetCycle()
        } else {
            TimeManager.scheduleReset()
        }
    } else {
        AppLog.log("tim:mgr", "not connected after reset")
    }
    TimeManager.resetCompleted.complete(Unit)
}
