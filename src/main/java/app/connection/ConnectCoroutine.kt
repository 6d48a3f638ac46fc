package app.connection

import app.status.AppState as ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map

// Feeds the service state into the binding toggle
class ConnectCoroutine: suspend (CoroutineScope) -> Unit {

    /**
     * Never returns while the state flow is collected, so it lasts as long as the scope that
     * launched it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // serviceEnabled is ActivityCounter's started flag (1 while an activity is started).
        val bindingState = ConnectionState.startedState.asStateFlow()
        val bindingToggle = ServiceBindingToggle
        // The two wrappers (app.flow.AdLoaderBase kinds 20 and 21, declared nowhere) turn the flag
        // into a Boolean; nothing is unbound before the first bind.
        bindingState.map { it == 1 }.dropWhile { !it }.collect(bindingToggle)
    }
}
