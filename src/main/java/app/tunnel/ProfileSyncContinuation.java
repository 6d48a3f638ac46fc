/*
 * Suspension record for ProfileSyncer.run. It holds the owner and a ProfileSyncer slot, and on
 * resume it re-enters run with itself.
 */
package app.tunnel;

import coroutineimpl.ContextualSuspendLambda;

public final class ProfileSyncContinuation extends ContextualSuspendLambda {
    public Object result;
    public ProfileSyncer first;
    public int state;
    public final ProfileSyncer owner;

    public ProfileSyncContinuation(ProfileSyncer owner, ContextualSuspendLambda completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Adds the sign bit and keeps the rest, so state 2 becomes 0x80000002 when run reads it.
        state |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
