/*
 * Resume frame for the static ProfileViewModel.refreshNodeHealth. It keeps the loop state that
 * function needs across suspensions: collections, an iterator, the current NodeState entry and a
 * view model. On resume it stores the result, sets the top bit of label and calls
 * refreshNodeHealth with its owner and itself.
 */
package app.connect;

import java.util.Collection;
import java.util.Iterator;

import lambdas.ContextualSuspendLambda;

import node.NodeState;

public final class MergeStateContinuation extends ContextualSuspendLambda {
    public Collection collection;
    public NodeState entry;
    public Iterator iterator;
    public final ProfileViewModel owner;
    public Collection resultCollection;
    public Object result;
    public int label;
    public ProfileViewModel viewModel;

    public MergeStateContinuation(ProfileViewModel profileViewModel, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileViewModel.refreshNodeHealth(this.owner, this);
    }
}
