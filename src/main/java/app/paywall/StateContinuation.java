/*
 * Continuation for the suspending shouldShowReminder check. When resumed, it keeps the delivered
 * result, flags the label, and calls shouldShowReminder again on the same view model, passing
 * itself as the continuation.
 */
package app.paywall;

import continuations.ContextualSuspendLambda;

public final class StateContinuation extends ContextualSuspendLambda {
    public PaywallViewModel savedViewModel;
    public Object result;
    public int label;
    public final PaywallViewModel viewModel;

    public StateContinuation(PaywallViewModel paywallViewModel, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.viewModel = paywallViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.shouldShowReminder(this);
    }
}
