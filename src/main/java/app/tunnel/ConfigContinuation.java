/*
 * Suspension record for a RefInfo.run call. It holds the owner, a Holder slot and a RefInfo slot,
 * and on resume it re-enters run with itself.
 */
package app.tunnel;

import sync.Holder;
import app.coroutines.impl.CoroutineState;
import coroutineimpl.ContextualSuspendLambda;

public final class ConfigContinuation extends ContextualSuspendLambda {
    public Holder suspendResult;
    public RefInfo first;
    public Object result;
    public final RefInfo owner;
    public int state;

    public ConfigContinuation(RefInfo owner, ContextualSuspendLambda completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is ORed in without touching the lower bits, so state 2 becomes 0x80000002
        // for run.
        state |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
