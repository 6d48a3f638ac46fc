package app.tasks

/**
 * One rewarded-video credit task: its id, the reward in seconds, whether it can be watched now,
 * whether it is listed last, and how many times it was completed.
 */
class CreditTask(
    val id: String,
    val reward: Int,
    val enabled: Boolean,
    val last: Boolean,
    var count: Int = 0,
)
