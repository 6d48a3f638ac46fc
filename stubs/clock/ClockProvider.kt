// Stands in for GMS common.util.Clock (currentTimeMillis / elapsedRealtime) under a renamed name.
package clock

interface ClockProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
    fun elapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()
}
