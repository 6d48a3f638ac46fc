/*
 * This unbinds the service connection while holding the owner's mutex, which serializes it with
 * ServiceBindCoroutine. A failure, such as unbinding a connection that is not bound, is only
 * logged. The held binder is not cleared here.
 */
package app.connection

import app.logging.AppLog
import app.core.DownloadService as CoroutineScopeHolder
import app.tunnel.BoundServiceConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class ServiceUnbindCoroutine(context: CoroutineScopeHolder): suspend (CoroutineScope) -> Unit {

    val owner = context

    override suspend fun invoke(scope: CoroutineScope) {
        owner.mutex.withLock {
            val binding = owner.binding
            runCatching {
                (binding.context as CoroutineScopeHolder).unbindService(binding.connection as BoundServiceConnection)
            }.exceptionOrNull()?.let {
                AppLog.error("shs", "unbind error", it)
            }
        }
    }
}
