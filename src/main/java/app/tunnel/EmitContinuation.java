/*
 * Suspension record for AnalyticsFlow.emit. On resume it stores the result, flags the state and
 * calls emit again with itself as the continuation.
 */
package app.tunnel;

import analytics.AnalyticsFlow;
import continuation.Continuation2;
import coroutineimpl.ContextualSuspendLambda;

public final class EmitContinuation extends ContextualSuspendLambda {
    public Object result;
    public int state;
    public final AnalyticsFlow owner;

    public EmitContinuation(AnalyticsFlow owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        state |= Integer.MIN_VALUE;
        // The value argument is passed as null on re-entry, because this record stores no value it
        // could resend.
        return owner.emit(null, this);
    }
}
