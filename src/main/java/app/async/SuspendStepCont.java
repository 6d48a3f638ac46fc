/*
 * When resumed, stores the value in result and calls owner.runStep(0, this) again, returning its
 * result unchanged.
 */
package app.async;

// Continuation for the suspending StepOwner.runStep call.
public final class SuspendStepCont extends q8.c_2 {
    public int label;
    public final StepOwner owner;
    public Object result;

    public SuspendStepCont(StepOwner owner, o8.d_2 d) {
        super(d);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object arg) {
        result = arg;
        // The top bit of label is set before re-entering runStep, which can read it.
        label |= 0x80000000;
        return owner.runStep(0, this);
    }
}
