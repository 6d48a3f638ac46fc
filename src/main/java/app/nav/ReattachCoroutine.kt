package app.nav

import kotlinx.coroutines.CoroutineScope as TaskScope
import app.events.SessionEntry

class ReattachCoroutine(
    private val owner: SessionOwner,
    private val item: SessionEntry,
) : suspend (TaskScope) -> Unit {

    /**
     * The emitter is read once into a local so the null check and the emit use the same instance.
     */
    override suspend fun invoke(scope: TaskScope) {
        val session = owner.emitter
        if (session != null) {
            session.emitEvent(item)
        }
    }
}
