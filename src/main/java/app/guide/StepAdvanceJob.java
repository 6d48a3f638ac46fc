/*
 * Coroutine body that reads the pager's current page, adds one, and writes the result to the view
 * model's stepFlow when it falls in the range 0 to 3. create and invoke build a fresh instance per
 * run and run it without suspending.
 */
package app.guide;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.foundation.pager.PagerState;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StepAdvanceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState owner;
    public final GuideViewModel viewModel;

    public StepAdvanceJob(GuideViewModel guideViewModel, PagerState pagerState, Continuation dVar) {
        super(2, dVar);
        this.viewModel = guideViewModel;
        this.owner = pagerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new StepAdvanceJob(this.viewModel, this.owner, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StepAdvanceJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        int iIntValue = this.owner.getCurrentPage() + 1;
        GuideViewModel guideViewModel = this.viewModel;
        // Page 2 gives 3, which is stored. Page 3 gives 4, which is out of range, so the flow
        // keeps its value. The lower bound fails only if the page is below -1.
        if (iIntValue >= 0 && iIntValue < 4) {
            Object objValueOf = Integer.valueOf(iIntValue);
            MutableStateFlow flowEmitter = guideViewModel.stepFlow;
            // getClass acts as a null check, throwing before setValue if stepFlow is null.
            flowEmitter.getClass();
            flowEmitter.setValue(objValueOf);
        }
        return Unit.INSTANCE;
    }
}
