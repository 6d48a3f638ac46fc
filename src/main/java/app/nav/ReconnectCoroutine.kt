package app.nav

import kotlinx.coroutines.CoroutineScope as TaskScope
import app.events.SessionEntry
import app.events.StoreEntryRequest

class ReconnectCoroutine(
    private val owner: SessionOwner,
    private val item: SessionEntry,
) : suspend (TaskScope) -> Unit {

    /**
     * Same body as ConnectCoroutine; a null emitter drops the request.
     */
    override suspend fun invoke(outer: TaskScope) {
        owner.emitter?.emitEvent(StoreEntryRequest(item))
    }
}
