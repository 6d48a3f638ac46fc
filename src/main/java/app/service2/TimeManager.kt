/*
 * Tracks connected time against a credit balance kept in ConfigStore's preferences data store,
 * with background jobs on one shared IO coroutine scope. syncTime records a connection window,
 * bumps a counter, restarts the tick baseline and then calls scheduleReset, which launches a
 * ScheduleTask timed one cycle after the connection. onTick turns the time since state.lastStart
 * into whole seconds, adds them to the accumulated total and, for non-VIP users, subtracts them
 * from remaining or additional credit. resetCycle writes a fresh session from the per-cycle
 * credit.
 */
package app.service2

import app.core.AppContainer
import app.logging.AppLog
import app.actions.ServiceActions
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** TimeManager is also called TimerManager (ticker, scheduled reset). */
typealias TimerManager = TimeManager

object TimeManager {
    /**
     * The SupervisorJob keeps a failure in one launched job, such as a ticker or a schedule, from
     * cancelling the other jobs in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val lock = Mutex()
    private val cycleMillis = TimeUnit.HOURS.toMillis(1)
    const val syncIntervalMillis = 10_000L
    private val running = AtomicBoolean()
    val state = TimerState()
    val resetCompleted = CompletableDeferred<Unit>()
    /**
     * Equals the cycle length of one hour.
     */
    val resetTimeout get() = cycleMillis

    /** Starts counting from now, so the first tick charges one interval. */
    fun prepare() {
        state.lastStart = System.currentTimeMillis()
    }

    suspend fun reset() = resetCycle()

    /** Charges connected time every syncIntervalMillis until the returned job is cancelled. */
    fun startTicker(): Job = scope.launch(block = TickerRunner())

    suspend fun syncTime() {
        val resetAt = ConfigStore.resetAtFlow().first()
        val connectedAt = ConfigStore.connectedAtFlow().first()
        val now = System.currentTimeMillis()
        // A connectedAt of 0 or one older than the last reset counts as a new window starting now;
        // otherwise 0 is passed as the start time.
        val startTime = if (connectedAt == 0L || connectedAt < resetAt) now else 0L

        ConfigStore.dataStore().edit(ConfigStore.RecordEndAction(startTime, endTime = now))
        ConfigStore.dataStore().edit(ConfigStore.IncrementCounterAction())
        state.lastStart = now
        // Runs after lastStart is moved to now, so the next tick measures from this sync.
        scheduleReset()
    }

    suspend fun resetCycle() {
        val gre = ConfigStore.creditInCycleFlow().first()
        val creditInCycle = gre
        val ti = ConfigStore.additionalFlow().first()
        if (creditInCycle <= 0) {
            AppLog.w("tim:mgr", "creditInCycle <= 0L", null)
        }
        val now = System.currentTimeMillis()
        ConfigStore.dataStore().edit(ConfigStore.ResetSessionAction(now, creditInCycle, ti))
        // Only logged here; this value is not stored.
        val nextMay = now + cycleMillis
        AppLog.d("tim:mgr", "reset, next may at $nextMay")
    }

    suspend fun onTick(tickMillis: Long) {
        val oldStart = state.lastStart
        val now = System.currentTimeMillis()
        // Whole seconds since the last tick, never fewer than one tick: with a 10_000 ms tick,
        // 25_400 ms elapsed gives 25, 3_000 ms gives 10, and a lastStart of 0 gives 10.
        val sinceStart = (if (oldStart > 0L) now - oldStart else tickMillis).coerceAtLeast(tickMillis) / 1000
        state.lastStart = now

        val isVip = ConfigStore.vipFlow().first()
        val newAccum = ConfigStore.accumFlow().first() + sinceStart
        // VIP users only accumulate time, and their remaining and additional values are written
        // back unchanged.
        if (isVip) {
            val rem = ConfigStore.remainingFlow().first()
            val addi = ConfigStore.additionalFlow().first()
            ConfigStore.dataStore().edit(
                ConfigStore.AddAccumAction(
                    newAccum, rem, addi
                )
            )
            AppLog.d("tim:mgr", "on tick (vip), accum=$newAccum")
            return
        }

        var err1 = false
        var err2 = false
        val rem = ConfigStore.remainingFlow().first()
        val addi = ConfigStore.additionalFlow().first()
        var d1 = rem
        var d2 = addi

        // Remaining credits are used first; additional credits only once those are gone
        if (d1 > 0) {
            d1 -= sinceStart
        } else {
            err1 = true
        }
        // Each tick charges only one pool: with rem=4 and sinceStart=10, rem drops to 0 and addi
        // is untouched on this tick.
        if (err1) {
            if (d2 > 0) {
                d2 -= sinceStart
            } else {
                err2 = true
            }
        }

        // Clamping keeps stored credits from going negative when a tick exceeds the balance.
        d1 = d1.coerceAtLeast(0L)
        d2 = d2.coerceAtLeast(0L)
        ConfigStore.dataStore().edit(
            ConfigStore.AddAccumAction(
                newAccum, d1, d2
            )
        )
        AppLog.d("tim:mgr", "on tick, accum=$newAccum, rem=$rem, addi=$addi")

        // Both flags are set only when both pools were already 0 before this tick, so the tick
        // that empties them does not send the intent; the following tick does.
        if (err1 && err2) {
            AppLog.d("tim:mgr", "no enough credits")
            val context = AppContainer.context()
            ContextCompat.startForegroundService(context, Intent(ServiceActions.noCredits).setPackage(context.packageName))
        }
    }

    suspend fun scheduleReset() {
        val resetAt = ConfigStore.resetAtFlow().first()
        val connectedAt = ConfigStore.connectedAtFlow().first()

        // Identifies the current reset/connect pair so the same schedule is not started twice
        val nextStartHash = (resetAt / 1000 * 31) + (connectedAt / 1000)
        if (nextStartHash != state.lastEnd) {
            // A changed pair cancels the old schedule before a new one may be launched.
            state.lastEndFlow?.cancel()
        } else {
            if (state.lastEndFlow != null) {
                AppLog.d("tim:mgr", "schedule already running")
                return
            }
        }
        // A connection that started before the last reset gets no schedule.
        if (connectedAt < resetAt) {
            AppLog.w("tim:mgr", "not connected after reset, ignore scheduled", null)
            return
        }
        val now = System.currentTimeMillis()
        // The next reset falls one cycle after the connection began, and the delay passed is
        // measured from now.
        val nextStart = connectedAt + cycleMillis
        state.lastEndFlow = scope.launch(block = ScheduleTask(nextStart - now, nextStart))
        // The key is stored only after a job is launched, so an early return above leaves the
        // previous key in place.
        state.lastEnd = nextStartHash
    }
}
