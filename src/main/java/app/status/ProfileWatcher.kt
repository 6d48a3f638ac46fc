package app.status

import adapter.FlowCollectorAdapter

object ProfileWatcher {
    suspend fun run() {
        val binder = ServiceBinderHolder.getProxy()
        val binderProxy = binder.getOnServerRunningChangedFlow()
        // Suspends for as long as the broadcast flow is collected, feeding start/stop values to
        // the collector.
        binderProxy.collect(FlowCollectorAdapter(UsageStateCollector.startStop, 22))
    }
}
