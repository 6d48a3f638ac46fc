package app.event

import measurement.DelayedRetry
import measurement.PendingTrigger

/**
 * Registers pending trigger URIs one at a time, with a retry delay that grows after failures.
 */
class MeasurementService(val host: MeasurementStorage) {
    var triggerRegistering = false
    var blockedInBackground = false
    var retryDelaySeconds = 1
    var retryTask: DelayedRetry? = null
    private val pending = ArrayDeque<PendingTrigger>()

    fun checkThread() {
    }

    fun pendingTriggers(): MutableCollection<PendingTrigger> = pending

    // Takes the next pending trigger; there is no trigger registration API in this build, so it is
    // only dequeued.
    fun processNextTrigger() {
        checkThread()
        if (triggerRegistering) return
        pending.removeFirstOrNull()
    }
}
