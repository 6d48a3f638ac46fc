/*
 * Runs TaskCacheManager.loadCachedTasks as a coroutine body. Both the view model's init and
 * LogCreditOpenCoroutine launch it.
 */
package app.credit

import app.tasks.TaskCacheManager
import kotlinx.coroutines.CoroutineScope

internal class LoadTasksCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TaskCacheManager.loadCachedTasks()
    }
}
