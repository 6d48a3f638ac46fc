/*
 * Bundles three roles that share the same five fields, and the constructor that ran decides which
 * role an instance has: a token-keyed delayed-task scheduler, a batch builder for measurement
 * events, and a preferences-backed health monitor. Each method casts the fields to the types its
 * own constructor stored. Each method therefore needs an instance built by the matching
 * constructor. The last constructor only stores its arguments.
 */
package app.scheduler

import app.encoding.ParcelEncoder
import app.event.MeasurementContext
import app.event.MeasurementFlags
import app.event.MeasurementService
import app.handler.NodeQueue
import app.task.DispatchTask
import app.token.Token
import com.google.android.gms.internal.ads.Ka
import com.google.android.gms.internal.ads.Ra
import com.google.android.gms.internal.ads.li
import com.google.android.gms.internal.measurement.g1_2
import signin.HealthChecks
import java.util.Objects
import java.util.concurrent.TimeUnit

class ThrottledScheduler {
    var startKey: Any? = null
    var countKey: Any? = null
    var valueKey: Any? = null
    var delayMs: Long = 0
    val monitor: Any?

    constructor(runnableScheduler: NodeQueue, encoder: ParcelEncoder) {
        // Each scheduled task runs 90 minutes (5,400,000 ms) after schedule unless it is cancelled
        // first.
        val delay = TimeUnit.MINUTES.toMillis(90)
        this.startKey = runnableScheduler
        this.countKey = encoder
        this.delayMs = delay
        // This fresh object serves only as the lock that guards the token-to-task map.
        this.valueKey = Any()
        this.monitor = LinkedHashMap<Any, Any>()
    }

    fun schedule(token: Token) {
        // The task is stored under its token before it is posted, so cancel can find it.
        // Scheduling the same token again replaces the map entry but leaves the earlier task
        // posted.
        val task = DispatchTask(this, 12, token)
        synchronized(this.valueKey!!) {
            (this.monitor as LinkedHashMap<Any?, Any?>).put(token, task)
        }
        (this.startKey as NodeQueue).handler.postDelayed(task, this.delayMs)
    }

    fun cancel(token: Token) {
        val task: Runnable?
        synchronized(this.valueKey!!) {
            // An unknown token gives null, so nothing is removed from the handler.
            task = (this.monitor as LinkedHashMap<Any?, Any?>).remove(token) as Runnable?
        }
        if (task != null) {
            (this.startKey as NodeQueue).handler.removeCallbacks(task)
        }
    }

    /**
     * In the batch role the key fields start null and delayMs starts at 0. addToBatch then uses
     * them as the event list, the time list and the running size total.
     */
    constructor(monitor: MeasurementContext) {
        this.monitor = Objects.requireNonNull<Any>(monitor)
    }

    // Adds the event while it falls in the same hour as the batch and the size and count limits hold
    fun addToBatch(
        previousEventTimeMs: Long,
        event: g1_2
    ): Boolean {
        if (valueKey == null) {
            valueKey = ArrayList<g1_2>()
        }
        if (this.countKey == null) {
            countKey = ArrayList<Long>()
        }
        val evtsValue = valueKey as ArrayList<g1_2>
        if (!evtsValue.isEmpty()) {
            // Compares whole hours since the epoch: 3,600,000 and 7,199,999 ms are both hour 1 and
            // can batch together, while 7,200,000 is hour 2 and is refused.
            if (evtsValue[0].u() / 1000L / 60L / 60L != event.u() / 1000L / 60L / 60L) {
                return false
            }
        }

        // The running total plus this event's k() value is checked against the size limit, which
        // is clamped to at least 0.
        val delt = delayMs + event.k()
        val storage = monitor as MeasurementContext
        // With this flag on, an event going into an empty batch is accepted whatever its size.
        // Otherwise every event must fit: a limit of 100, a total of 60 and a k() of 40 give 100
        // and are refused.
        if (storage.config()
                .isEnabled(null, MeasurementFlags.allowOversizedFirstEvent)
        ) {
            if (!evtsValue.isEmpty()) {
                storage.config()
                val eventBatchSize =
                    Math.max(0, MeasurementFlags.batchSizeLimit.get(null) as Int)
                if (delt >= eventBatchSize) {
                    return false
                }
            }
        } else {
            storage.config()
            val eventSize =
                Math.max(0, MeasurementFlags.batchSizeLimit.get(null) as Int)
            if (delt >= eventSize) {
                return false
            }
        }

        // The total and both lists change only after every check has passed.
        delayMs = delt
        evtsValue.add(event)
        (countKey as ArrayList<Long>).add(previousEventTimeMs)

        val cntValue = evtsValue.size

        storage.config()
        // Returns false once the count reaches the limit (at least 1), marking the batch full even
        // though this event was added. With a limit of 3, the third add returns false.
        val storagePoints =
            Math.max(1, MeasurementFlags.batchCountLimit.get(null) as Int)
        return cntValue < storagePoints
    }

    /**
     * In the health-monitor role the key fields hold preference key names and delayMs must be
     * positive.
     */
    constructor(monitor: MeasurementService, delayMs: Long) {
        this.monitor = Objects.requireNonNull<Any>(monitor)
        HealthChecks.checkNotEmpty("health_monitor")
        HealthChecks.checkArgument(delayMs > 0)
        this.startKey = "health_monitor:start"
        this.countKey = "health_monitor:count"
        this.valueKey = "health_monitor:value"
        this.delayMs = delayMs
    }

    fun reset() {
        val ser = monitor as MeasurementService
        ser.ensureReady()
        val currentTime = System.currentTimeMillis()
        // Clears the stored count and value and records the current time as the start, all in a
        // single edit.
        val edit = ser.preferences().edit()
        edit.remove(countKey as String?)
        edit.remove(valueKey as String?)
        edit.putLong(startKey as String?, currentTime)
        edit.apply()
    }

    constructor(
        keyProvider: li,
        mk2: ArrayList<*>,
        dkeyHint: Long,
        pubKey: Ra,
        attestPub: Ka
    ) {
        startKey = keyProvider
        countKey = mk2
        delayMs = dkeyHint
        valueKey = pubKey
        monitor = attestPub
    }
}
