package app.connection

import app.permission.PermissionRequester
import kotlinx.coroutines.CoroutineScope

// Runs the permission request on the dispatcher it is started with
internal class PermissionRequestTask(private val callback: PermissionRequester) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the dispatcher the task is started on decides the thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback.request()
    }
}
