/*
 * Runs ConfigFetcher.fetch on Dispatchers.IO, suspends until ServiceBinderHolder yields a binder,
 * then, if still active, runs AdFactory(binder) on Dispatchers.IO.
 */
package app.consent

import app.status.ServiceBinderHolder
import app.config.ConfigFetcher
import app.service.ServiceBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.loadCoroutine() {
    withContext(Dispatchers.IO) {
        ConfigFetcher.fetch()
    }
    val binder: ServiceBinder = ServiceBinderHolder.awaitBinder()
    if (!isActive) {
        return
    }
    withContext(Dispatchers.IO, AdFactory(binder))
}
