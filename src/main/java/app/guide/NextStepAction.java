/*
 * Click callback that logs "guide_next" with the label of the step after stepIndex. For an index
 * below 2, it launches IndexAdvanceAction on the given scope with the pager state. Otherwise it
 * calls onFinished, so index 2 is the last step that advances nothing and finishes the guide
 * instead.
 */
package app.guide;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import app.analytics.Analytics;



import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.Unit;

import androidx.compose.foundation.pager.PagerState;

public final class NextStepAction implements Function0 {
    public final CoroutineScope scope;
    public final int stepIndex;
    public final Function0 onFinished;
    public final PagerState owner;

    public NextStepAction(int i10, CoroutineScope coroutineScope, Function0 unitCallback, PagerState pagerState) {
        this.stepIndex = i10;
        this.scope = coroutineScope;
        this.onFinished = unitCallback;
        this.owner = pagerState;
    }

    @Override
    public final Object invoke() {
        int i10 = this.stepIndex;
        // The label is for the step being moved to; for example, stepIndex 0 logs labelOf(1).
        String strE = StepLabels.labelOf(i10 + 1);
        Analytics adLogTag = Analytics.instance;
        Analytics.logEvent("guide_next", MapsKt.mapOf(new Pair("step", strE)));
        // Any index below 2, including a negative one, launches the advance; 2 or higher finishes.
        if (i10 < 2) {
            IndexAdvanceAction indexAdvanceAction = new IndexAdvanceAction(this.owner, i10);
            // launch returns immediately, so invoke completes without waiting for the pager to
            // move.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, indexAdvanceAction);
        } else {
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
