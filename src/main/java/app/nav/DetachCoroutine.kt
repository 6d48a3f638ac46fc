/*
 * Coroutine body that wraps the entry in a SessionEntryWrapper and emits it through the owner's
 * emitter, doing nothing when that emitter is null.
 */
package app.nav

import kotlinx.coroutines.CoroutineScope
import app.events.SessionEntry
import app.events.SessionEntryWrapper

class DetachCoroutine(
    private val owner: SessionOwner,
    private val item: SessionEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The emitter is read once into a local so that the null check and the emit use the same
        // value.
        val session = owner.emitter
        if (session != null) {
            session.emitEvent(SessionEntryWrapper(item))
        }
    }
}
