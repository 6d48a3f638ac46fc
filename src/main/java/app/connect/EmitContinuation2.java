/*
 * Resume frame for EventCollector.emit. When resumed it stores the result, marks the label and
 * calls emit again with a null value and itself.
 */
package app.connect;

import app.ads.analytics.EventCollector;

public final class EmitContinuation2 extends q8.c_2 {
    public Object result;
    public int labelIndex;
    public final EventCollector collector;

    public EmitContinuation2(EventCollector eventCollector, o8.d_2 continuation) {
        super(continuation);
        this.collector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed result is kept here for emit to read back.
        this.result = obj;
        // Marks the resumed call so the state machine reuses this frame.
        this.labelIndex |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
