/*
 * Coroutine body that logs a "guide_step" analytics event when the step held in stepState differs
 * from the one recorded in progressStore. It first saves the new step into progressStore and then
 * builds a map of the step's label, its page number and, for steps 0 to 3, an ad code. Running
 * again with an unchanged step returns without doing anything.
 */
package app.guide;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.Analytics;

import androidx.compose.runtime.State;
import app.state.ProgressStore;

import kotlin.text.StringsKt;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Map;

import kotlin.Unit;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GuideStepLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressStore progressStore;
    /**
     * A Compose State holding a Number; its int value is the current step index.
     */
    public final State stepState;

    public GuideStepLogger(ProgressStore progressStore, State creditState, Continuation dVar) {
        super(2, dVar);
        this.progressStore = progressStore;
        this.stepState = creditState;
    }

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new GuideStepLogger(this.progressStore, this.stepState, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideStepLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Returning early keeps the same step from being logged twice when the job runs again with
        // the step unchanged.
        if (this.progressStore.getStep() == ((Number) this.stepState.getValue()).intValue()) {
            return Unit.INSTANCE;
        }
        // The step is recorded before the event is built, so it counts as seen even if logging
        // throws.
        this.progressStore.setStep(((Number) this.stepState.getValue()).intValue());
        String strE = StepLabels.labelOf(((Number) this.stepState.getValue()).intValue());
        int iIntValue = ((Number) this.stepState.getValue()).intValue();
        int i10 = ((Number) this.stepState.getValue()).intValue();
        // Step 0 maps to "5004", 1 to "5005", 2 to "5006" and 3 to "5005"; any other step gives
        // null.
        String str = i10 != 0 ? i10 != 1 ? i10 != 2 ? i10 != 3 ? null : "5005" : "5006" : "5005" : "5004";
        Pair[] entries = new Pair[2];
        entries[0] = new Pair("step", strE);
        entries[1] = new Pair("page", Integer.valueOf(iIntValue));
        // A mutable map is needed so ad_code can be added afterwards.
        Map mutableMapOfPairs = MapsKt.mutableMapOf(entries);
        // ad_code is added only when the code is non-null and not blank; for example, step 4 logs
        // only step and page.
        if (str != null && !StringsKt.isBlank(str)) {
            mutableMapOfPairs.put("ad_code", str);
        }
        Analytics.logEvent("guide_step", mutableMapOfPairs);
        return Unit.INSTANCE;
    }
}
