package app.ads

import kotlinx.coroutines.Deferred

internal suspend fun awaitAdsTask(
    configD: Deferred<*>,
    configDeferred: Deferred<*>,
    nodeDeferred: Deferred<Result<Any?>>?
): Result<Any?>? {
    // Both config deferreds must finish before the optional node result is awaited.
    configD.await()
    configDeferred.await()
    // Null when no node deferred was given.
    return nodeDeferred?.await()
}
