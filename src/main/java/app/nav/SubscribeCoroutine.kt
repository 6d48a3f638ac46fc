/*
 * Coroutine body that emits the request and then completes the optional job, so anything waiting
 * on that job resumes only after the emit; a null job is skipped.
 */
package app.nav

import kotlinx.coroutines.CompletableJob as SessionCompletion
import kotlinx.coroutines.CoroutineScope
import app.events.EventEmitter
import app.events.StoreEntryRequest

class SubscribeCoroutine(
    private val source: EventEmitter,
    private val action: StoreEntryRequest,
    private val onComplete: SessionCompletion?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.emitEvent(action)
        onComplete?.complete()
    }
}
