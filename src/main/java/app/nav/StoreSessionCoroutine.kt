/*
 * Coroutine body that waits NavTimings.startDelay, emits the entry, and then records it as the
 * owner's activeEntry when isStart is true, or as storedEntry otherwise. A cancellation during the
 * delay leaves both fields unchanged.
 */
package app.nav

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import app.events.EventEmitter
import app.events.SessionEntry

class StoreSessionCoroutine(
    private val source: EventEmitter,
    private val item: SessionEntry,
    private val isStart: Boolean,
    private val owner: SessionOwner,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(NavTimings.startDelay)
        source.emitEvent(item)
        if (isStart) owner.activeEntry = item else owner.storedEntry = item
    }
}
