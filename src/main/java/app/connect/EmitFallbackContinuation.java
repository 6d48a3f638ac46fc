/*
 * Resume frame for a MappingCollector's emit. On resumption it stores the result in value, ORs
 * Integer.MIN_VALUE into label and re-enters emit with a null value and this frame.
 */
package app.connect;

import continuation.Continuation2;

import flowops.MappingCollector;

import lambdas.ContextualSuspendLambda;

public final class EmitFallbackContinuation extends ContextualSuspendLambda {
    public final MappingCollector collector;
    public int label;
    public Object value;

    public EmitFallbackContinuation(MappingCollector collector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns, including the suspended marker, is returned unchanged.
        return this.collector.emit(null, this);
    }
}
