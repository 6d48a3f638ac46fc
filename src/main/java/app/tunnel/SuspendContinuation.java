/*
 * Suspension record for a ClashRunner.run call with one generic slot. On resume it stores the
 * result and calls run with itself.
 */
package app.tunnel;

import app.coroutines.impl.CoroutineState;
import coroutineimpl.ContextualSuspendLambda;

public final class SuspendContinuation extends ContextualSuspendLambda {
    public Object result;
    public Object first;
    public int state;
    public final ClashRunner owner;

    public SuspendContinuation(ClashRunner owner, ContextualSuspendLambda completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only bit 31 changes, so a state of 3 reaches run as 0x80000003.
        state |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
