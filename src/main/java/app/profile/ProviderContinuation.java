/*
 * Continuation that resumes AdFactory.load with two null arguments and itself.
 */
package app.profile;

import app.lambdas.ContextualSuspendLambda;

public final class ProviderContinuation extends ContextualSuspendLambda {
    public Object first;
    public final AdFactory owner;
    public Object result;
    public Object second;
    public Object third;
    public int label;

    public ProviderContinuation(AdFactory adFactory, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = adFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sets only result and label's sign bit; this class never touches first, second or third.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
