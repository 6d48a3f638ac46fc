/*
 * Resume frame for the static ProfileViewModel.applyProfile that keeps a GroupList and a view
 * model reference across suspension. On resume it saves the incoming result, sets the top bit of
 * label and calls applyProfile with the owner, a null argument and this frame.
 */
package app.connect;

import app.country.GroupList;

import lambdas.ContextualSuspendLambda;

public final class StateUpdateContinuation extends ContextualSuspendLambda {
    public GroupList flowResult;
    public final ProfileViewModel owner;
    public int label;
    public Object result;
    public ProfileViewModel viewModel;

    public StateUpdateContinuation(ProfileViewModel profileViewModel, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileViewModel.applyProfile(this.owner, null, this);
    }
}
