/*
 * Continuation that resumes ProfileService.remove with a null first argument and itself.
 */
package app.profile;

import java.util.UUID;

import app.lambdas.ContextualSuspendLambda;

public final class UuidResultContinuation extends ContextualSuspendLambda {
    public final ProfileService owner;
    public Object result;
    public ProfileService service;
    public UUID uuid;
    public int label;

    public UuidResultContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sets result, ORs the sign bit into label, and leaves service and uuid unchanged.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.remove(null, this);
    }
}
