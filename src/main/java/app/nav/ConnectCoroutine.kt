/*
 * Coroutine body that emits a new StoreEntryRequest for the entry through the owner's emitter, or
 * does nothing when that emitter is null at run time.
 */
package app.nav

import kotlinx.coroutines.CoroutineScope
import app.events.SessionEntry
import app.events.StoreEntryRequest

class ConnectCoroutine(
    private val owner: SessionOwner,
    private val item: SessionEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(outer: CoroutineScope) {
        owner.emitter?.emitEvent(StoreEntryRequest(item))
    }
}
