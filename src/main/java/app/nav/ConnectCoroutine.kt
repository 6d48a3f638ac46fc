package app.nav

import kotlinx.coroutines.CoroutineScope as TaskScope
import app.events.SessionEntry
import app.events.StoreEntryRequest

class ConnectCoroutine(
    private val owner: SessionOwner,
    private val item: SessionEntry,
) : suspend (TaskScope) -> Unit {

    /**
     * A null emitter drops the request without error.
     */
    override suspend fun invoke(outer: TaskScope) {
        owner.emitter?.emitEvent(StoreEntryRequest(item))
    }
}
