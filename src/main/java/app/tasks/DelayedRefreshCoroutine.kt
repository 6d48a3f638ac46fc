package app.tasks

import app.service2.Provider

/**
 * The delay value is recorded as a count and no delay is awaited.
 */
internal suspend fun delayedRefreshCoroutine(delayMillis: Long) {
    Provider.recordCount(delayMillis)
}
