/*
 * Continuation that re-enters ProfileService.lookupConfig with a null first argument and itself.
 */
package app.profile;

import java.util.UUID;

import app.entity.ConfigEntity;
import app.lambdas.ContextualSuspendLambda;

public final class UuidConfigContinuation extends ContextualSuspendLambda {
    public ConfigEntity config;
    public final ProfileService owner;
    public Object result;
    public ProfileService service;
    public UUID uuid;
    public int label;

    public UuidConfigContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the resumed value and sets label's sign bit before the call; config, service and
        // uuid are untouched here.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookupConfig(null, this);
    }
}
