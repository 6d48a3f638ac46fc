/*
 * Suspending entry point that hands straight off to TaskCacheManager.refreshTasks.
 */
package app.tasks

internal suspend fun refreshCoroutine() {
    TaskCacheManager.refreshTasks()
}
