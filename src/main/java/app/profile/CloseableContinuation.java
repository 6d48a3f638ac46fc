/*
 * Continuation that re-enters ProfileService.close with a null first argument and itself.
 */
package app.profile;

import java.io.Closeable;

import app.entity.ConfigEntity;
import app.lambdas.ContextualSuspendLambda;

public final class CloseableContinuation extends ContextualSuspendLambda {
    public Closeable closeable;
    public ConfigEntity config;
    public final ProfileService owner;
    public Object result;
    public ProfileService service;
    public int label;

    public CloseableContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets label's sign bit and calls close on owner; closeable,
        // config and service are left as they are.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.close(null, this);
    }
}
