/*
 * Packs two zero-argument callbacks into one class, with kind fixed by whichever constructor ran.
 * Kind 0 pushes its stored int into the view model's sessionCount flow. Kind 1 reports that int to
 * a selection listener. The target field holds either object, so invoke casts it according to
 * kind.
 */
package app.paywall;

import flows.FlowEmitter;

import runtime.SelectionListener;

import kotlin.Unit;

import functions.UnitCallback;

public final class ActionLambda implements UnitCallback {
    public final int kind;
    public final int source;
    public final Object target;

    public ActionLambda(PaywallViewModel target, int source) {
        this.kind = 0;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            ((SelectionListener) this.target).onSelected(this.source);
            return Unit.INSTANCE;
        }
        PaywallViewModel paywallViewModel = (PaywallViewModel) this.target;
        Integer integer = Integer.valueOf(this.source);
        FlowEmitter flowEmitter = paywallViewModel.sessionCount;
        // Throws NullPointerException here if sessionCount is null, before anything is emitted.
        flowEmitter.getClass();
        flowEmitter.emit(null, integer);
        return Unit.INSTANCE;
    }

    public ActionLambda(int i, SelectionListener selectionListener) {
        this.kind = 1;
        this.source = i;
        this.target = selectionListener;
    }
}
