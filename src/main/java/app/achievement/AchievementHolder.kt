package app.achievement

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ad achievement thresholds read from remote config and the last stats snapshots reported, so
 * an unchanged snapshot is not logged twice.
 */
class AchievementHolder {
    // A level of 0 disables the event until remote config supplies a threshold
    val dailyParam = MutableStateFlow(AchiParam())
    val totalParam = MutableStateFlow(AchiParam())

    /**
     * These return the same flows, not copies.
     */
    val dailyThresholdFlow get() = dailyParam
    val totalThresholdFlow get() = totalParam

    /**
     * Volatile so a snapshot written on one thread is seen on another.
     */
    @Volatile
    var lastDailyStats: Any? = null

    @Volatile
    var lastTotalStats: Any? = null
}
