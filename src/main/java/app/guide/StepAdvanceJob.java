package app.guide;

import J8.z_2;

import M8.d0_2;

import app.state.ProgressStore;

import app.credit.CreditStore;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

/**
 * Coroutine body that moves the guide to the step after the stored one.
 */
public final class StepAdvanceJob extends q8.i_2 implements x8.e_2 {
    public final CreditStore owner;
    public final GuideViewModel viewModel;

    public StepAdvanceJob(GuideViewModel guideViewModel, CreditStore creditStore, o8.d_2 dVar) {
        super(2, dVar);
        this.viewModel = guideViewModel;
        this.owner = creditStore;
    }

    @Override
    public final o8.d_2 create(Object obj, o8.d_2 dVar) {
        return new StepAdvanceJob(this.viewModel, this.owner, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StepAdvanceJob) create((z_2) obj, (o8.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p8.a_2 coroutineState = p8.a_2.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        int iIntValue = ((ProgressStore) this.owner.stateHolder.value).getStep() + 1;
        GuideViewModel guideViewModel = this.viewModel;
        // Only steps 0 to 3 are emitted; from step 3 the next value, 4, is dropped and the flow
        // keeps its old value.
        if (iIntValue >= 0 && iIntValue < 4) {
            Object objValueOf = Integer.valueOf(iIntValue);
            d0_2 flowEmitter = guideViewModel.stepFlow;
            flowEmitter.getClass();
            flowEmitter.j(null, objValueOf);
        }
        return Unit.INSTANCE;
    }
}
