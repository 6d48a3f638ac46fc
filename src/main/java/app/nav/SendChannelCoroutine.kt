/*
 * Coroutine body that wraps the entry in a SessionEntryWrapper and emits it through the given
 * emitter; the scope argument is not used.
 */
package app.nav

import kotlinx.coroutines.CoroutineScope
import app.events.EventEmitter
import app.events.SessionEntry
import app.events.SessionEntryWrapper

class SendChannelCoroutine(
    private val sink: EventEmitter,
    private val item: SessionEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sink.emitEvent(SessionEntryWrapper(item))
    }
}
