/*
 * Resume frame for ProfileViewModel.probeNodeHealth. On resume it stores the result, marks the
 * label and calls probeNodeHealth again with a null argument and itself.
 */
package app.connect;

import app.node.NodeState;

public final class FetchContinuation extends q8.c_2 {
    public NodeState node;
    public Object result;
    public int labelIndex;
    public final ProfileViewModel viewModel;

    public FetchContinuation(ProfileViewModel profileViewModel, q8.c_2 completion) {
        super(completion);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the resumed call so the state machine reuses this frame.
        this.labelIndex |= Integer.MIN_VALUE;
        Object probeNodeHealth = this.viewModel.probeNodeHealth(null, this);
        p8.a_2 coroutineState = p8.a_2.COROUTINE_SUSPENDED;
        // If the call suspends again, the marker is passed up unchanged. Otherwise the returned
        // value is wrapped in a new k8.m.
        if (probeNodeHealth == coroutineState) {
            return probeNodeHealth;
        }
        return new k8.m(probeNodeHealth);
    }
}
