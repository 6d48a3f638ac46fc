/*
 * Resume frame for ProfileViewModel.refreshNodeState that holds a GroupList across the suspension.
 * On resume it stores the result, sets the top bit of label and re-enters refreshNodeState on its
 * owner with a null first argument and this frame.
 */
package app.connect;

import app.country.GroupList;

import lambdas.ContextualSuspendLambda;

public final class ObserveStateContinuation extends ContextualSuspendLambda {
    public GroupList flowResult;
    public Object result;
    public final ProfileViewModel owner;
    public int label;

    public ObserveStateContinuation(ProfileViewModel profileViewModel, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshNodeState(null, this);
    }
}
