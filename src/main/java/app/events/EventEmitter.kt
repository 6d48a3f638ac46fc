package app.events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The shared flow of interaction events (press, release, cancel) that a source hands to its
 * observers.
 */
class EventEmitter {
    // The shared flow is built with a buffer of one; a full buffer makes emit suspend the
    // caller.
    @JvmField
    val events: MutableSharedFlow<Event> = MutableSharedFlow(0, 1, BufferOverflow.SUSPEND)

    suspend fun emitEvent(event: Event) {
        // emit finishes without suspending while the buffer has room.
        events.emit(event)
    }
}
