/*
 * Continuation that re-enters ProfileService.refresh with only itself as argument.
 */
package app.profile;

import java.util.UUID;

import app.lambdas.ContextualSuspendLambda;

public final class UuidSuspendContinuation extends ContextualSuspendLambda {
    public final ProfileService owner;
    public Object result;
    public ProfileService service;
    public UUID uuid;
    public int label;

    public UuidSuspendContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value, sets label's sign bit, and never reads service or uuid.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
