/*
 * Continuation for a suspended handleBillingResult call. When resumed, it stores the delivered
 * result, flags its label, and re-enters that method on the same collector with itself as the
 * continuation, so the method can read result and label.
 */
package app.paywall;

import app.achievement.EventCollector;

import coroutines.Continuation2;

import continuations.ContextualSuspendLambda;

public final class ResumeContinuation extends ContextualSuspendLambda {
    public Object result;
    public int label;
    public final EventCollector eventCollector;

    /**
     * Keeps the collector so that resumption calls back into the same instance that suspended.
     */
    public ResumeContinuation(EventCollector eventCollector, Continuation2 continuation) {
        super(continuation);
        this.eventCollector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.eventCollector.handleBillingResult(null, this);
    }
}
