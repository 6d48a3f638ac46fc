/*
 * Suspension record for Collector.run. It keeps the owner and a slot for a value carried across a
 * suspension, and on resume it re-enters run with itself.
 */
package app.tunnel;

import coroutineimpl.ContextualSuspendLambda;

public final class NetworkContinuation extends ContextualSuspendLambda {
    public Object result;
    public Object first;
    public int state;
    public final Collector owner;

    public NetworkContinuation(Collector owner, ContextualSuspendLambda completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // ORing in Integer.MIN_VALUE keeps the low bits, so state 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
