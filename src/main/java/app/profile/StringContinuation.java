/*
 * Continuation that re-enters ProfileService.resolve with three null arguments and itself.
 */
package app.profile;

import app.lambdas.ContextualSuspendLambda;

public final class StringContinuation extends ContextualSuspendLambda {
    public String name;
    public final ProfileService owner;
    public Object result;
    public ProfileService service;
    public String tag;
    public Object value;
    public int label;

    public StringContinuation(ProfileService profileService, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only result and label are written here; this class never reads or writes name, service,
        // tag or value.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, null, this);
    }
}
