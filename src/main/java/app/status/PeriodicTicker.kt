/*
 * Emits Unit into the collector once per second, waiting before each emission, until the given
 * scope is no longer active.
 */
package app.status

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class PeriodicTicker(val scope: CoroutineScope) {

    suspend fun FlowCollector<Unit>.tick() {
        while (scope.isActive) {
            delay(1000)
            emit(Unit)
        }
    }

}
