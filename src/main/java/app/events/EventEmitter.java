package app.events;

import M8.P_2;
import kotlin.Unit;
import o8.d_2;

public final class EventEmitter {
    public final P_2 events;

    public EventEmitter() {
        // The shared flow is built with a buffer of one; a full buffer makes emit suspend the
        // caller.
        L8.a_2 bufferOverflow = L8.a_2.SUSPEND;
        P_2 sharedFlow = M8.m.a(1);
        this.events = sharedFlow;
    }

    public final Object emitEvent(Event event, d_2 continuation) {
        Object emit = this.events.emit(event, continuation);
        if (emit == p8.a_2.COROUTINE_SUSPENDED) {
            return emit;
        }
        // emit finished without suspending, so the call completes with Unit.
        return Unit.INSTANCE;
    }

    /**
     * Non-suspending post; it may fail to deliver when the one-slot buffer is full.
     */
    public final void postEvent(Event event) {
        this.events.p(event);
    }
}
