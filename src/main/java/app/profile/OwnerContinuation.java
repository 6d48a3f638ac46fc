/*
 * Continuation that resumes ProfileService.migrate with two null arguments and itself.
 */
package app.profile;

import app.lambdas.ContextualSuspendLambda;

public final class OwnerContinuation extends ContextualSuspendLambda {
    public ProfileService service;
    public final ProfileService owner;
    public Object value;
    public int label;

    public OwnerContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike the other continuations here, this one puts the resumed value into value rather
        // than result; label gets its sign bit set.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrate(null, null, this);
    }
}
