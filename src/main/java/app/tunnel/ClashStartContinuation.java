/*
 * Suspension record for a ClashRunner start path. It keeps the owner, a Holder slot and the resume
 * result, and on resume it feeds itself back into owner.run.
 */
package app.tunnel;

import sync.Holder;
import app.coroutines.impl.CoroutineState;
import coroutineimpl.ContextualSuspendLambda;

public final class ClashStartContinuation extends ContextualSuspendLambda {
    public Holder suspendResult;
    public final ClashRunner owner;
    public Object result;
    public int state;

    public ClashStartContinuation(ClashRunner owner, ContextualSuspendLambda completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the sign bit is added and the other bits stay as they were, so a state of 1 becomes
        // 0x80000001.
        state |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
