/*
 * Coroutine body that emits the entry, unwrapped, through the owner's emitter as read at run time,
 * and skips the emit when that emitter is null.
 */
package app.nav

import kotlinx.coroutines.CoroutineScope
import app.events.SessionEntry

class ReattachCoroutine(
    private val owner: SessionOwner,
    private val item: SessionEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = owner.emitter
        if (session != null) {
            session.emitEvent(item)
        }
    }
}
