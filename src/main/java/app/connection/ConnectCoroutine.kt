package app.connection

import app.flow.AdLoaderBase
import app.status.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

// Feeds the service state into the binding toggle
class ConnectCoroutine: suspend (CoroutineScope) -> Unit {

    /**
     * Never returns while the state flow is collected, so it lasts as long as the scope that
     * launched it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val bindingState = ConnectionState.serviceEnabled.asStateFlow()
        val bindingToggle = ServiceBindingToggle
        // The toggle is wrapped twice, and the outer wrapper is the one that receives the values.
        val adLoaderBase = AdLoaderBase(bindingToggle, 21)
        val adLoaderBase2 = AdLoaderBase(adLoaderBase, 20)
        bindingState.collect(adLoaderBase2)
    }
}
