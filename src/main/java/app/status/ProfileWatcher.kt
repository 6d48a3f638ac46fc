/*
 * Feeds the running flag of each server-running intent, the current state first, into
 * UsageStateCollector.startStop; run suspends while that collection lasts.
 */
package app.status

import kotlinx.coroutines.flow.map
import app.provider.ProviderContract

object ProfileWatcher {
    suspend fun run() {
        val binder = ServiceBinderHolder.getProxy()
        val binderProxy = binder.getOnServerRunningChangedFlow()
        binderProxy.map { it.getBooleanExtra(ProviderContract.EXTRA_RUNNING, false) }.collect(UsageStateCollector.startStop)
    }
}
