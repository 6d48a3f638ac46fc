/*
 * Suspension record for ClashStopper.run. On resume it stores the result, flags the state and
 * re-enters run with the same object.
 */
package app.tunnel;

import coroutineimpl.ContextualSuspendLambda;

public final class ClashStopContinuation extends ContextualSuspendLambda {
    public Object result;
    public Object first;
    public int state;
    public final ClashStopper owner;

    public ClashStopContinuation(ClashStopper owner, ContextualSuspendLambda completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting Integer.MIN_VALUE leaves bits 0 to 30 intact, so state 3 reads as 0x80000003
        // when run gets it back.
        state |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
