/*
 * Continuation that re-enters ProfileService.touch with three nulls, 0L and itself.
 */
package app.profile;

import java.util.UUID;

import app.lambdas.ContextualSuspendLambda;

public final class UuidLongContinuation extends ContextualSuspendLambda {
    public String name;
    public final ProfileService owner;
    public Object result;
    public ProfileService service;
    public String tag;
    public UUID uuid;
    public long value;
    public int label;

    public UuidLongContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The long argument from here is always 0L, whatever value holds; only result and label's
        // sign bit are written.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.touch(null, null, null, 0L, this);
    }
}
