/*
 * Continuation that resumes ProfileService.findByUuid with a null first argument and itself.
 */
package app.profile;

import java.util.UUID;

import app.lambdas.ContextualSuspendLambda;

public final class UuidContinuation extends ContextualSuspendLambda {
    public Object item;
    public final ProfileService owner;
    public Object result;
    public UUID uuid;
    public UUID value;
    public int label;

    public UuidContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Writes only result and label; this class never reads item, uuid or value.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findByUuid(null, this);
    }
}
