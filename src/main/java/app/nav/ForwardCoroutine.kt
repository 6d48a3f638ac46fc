/*
 * Coroutine body that emits the entry unchanged through the given emitter; the scope argument is
 * not used.
 */
package app.nav

import kotlinx.coroutines.CoroutineScope
import app.events.EventEmitter
import app.events.SessionEntry

class ForwardCoroutine(
    private val source: EventEmitter,
    private val item: SessionEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.emitEvent(item)
    }
}
