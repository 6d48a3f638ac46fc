/*
 * Suspension record for a ClashRunner.run call. It holds the owner and slots that carry values
 * across a suspension, and on resume it stores the incoming result and calls run again with
 * itself.
 */
package app.tunnel;

import sync.Holder;
import app.coroutines.impl.CoroutineState;
import coroutineimpl.ContextualSuspendLambda;

public final class ClashReloadContinuation extends ContextualSuspendLambda {
    public ClashRunner first;
    public Holder suspendResult;
    public final ClashRunner owner2;
    public Object result;
    public int state;

    public ClashReloadContinuation(ClashRunner owner, ContextualSuspendLambda completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // ORs in the sign bit and keeps the low 31 bits, so a state of 2 becomes 0x80000002 before
        // run receives this object.
        state |= Integer.MIN_VALUE;
        return owner2.run(this);
    }
}
