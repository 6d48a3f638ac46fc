package app.ads

import kotlinx.coroutines.Deferred

internal suspend fun awaitAdsTask(
    preload: Deferred<*>,
    closeAd: Deferred<*>,
    guideFetch: Deferred<Result<Any?>>?
): Result<Any?>? {
    // The preload and the splash ad must both finish before the optional guide fetch is awaited.
    preload.await()
    closeAd.await()
    // Null when no guide fetch was started.
    return guideFetch?.await()
}
