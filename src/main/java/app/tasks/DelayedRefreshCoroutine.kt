package app.tasks

import app.service2.Provider

/**
 * The value is recorded as the cycle's credit, which the hourly reset grants; no delay is awaited.
 */
internal suspend fun delayedRefreshCoroutine(creditSeconds: Long) {
    Provider.recordCount(creditSeconds)
}
