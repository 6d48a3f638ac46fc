package app.tasks

/**
 * The outcome of a rewarded run that RetryRunner waits for: success, or failure with its message.
 */
class RunResult(
    val success: Boolean,
    val message: String? = null,
)
