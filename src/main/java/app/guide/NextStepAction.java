package app.guide;

import J8.C_2;
import J8.z_2;

import app.analytics.AnalyticsLogger;

import k8.o_2;

import com.google.android.gms.internal.measurement.k2_2;

import l8.y_2;

import kotlin.Unit;

import app.credit.CreditStore;

/**
 * Click handler for the guide's next button.
 */
public final class NextStepAction implements x8.a_2 {
    public final z_2 scope;
    public final int stepIndex;
    public final x8.a_2 onFinished;
    public final CreditStore owner;

    public NextStepAction(int i10, z_2 coroutineScope, x8.a_2 unitCallback, CreditStore creditStore) {
        this.stepIndex = i10;
        this.scope = coroutineScope;
        this.onFinished = unitCallback;
        this.owner = creditStore;
    }

    @Override
    public final Object invoke() {
        int i10 = this.stepIndex;
        // Logs the step being moved to, so step index 0 is reported as step 1.
        String strE = k2_2.e(i10 + 1);
        o_2 adLogTag = AnalyticsLogger.tag;
        AnalyticsLogger.logEvent("guide_next", y_2.w0(new k8.j_2("step", strE)));
        // Steps 0 and 1 advance in a coroutine; from step 2 on, the finish callback runs instead.
        if (i10 < 2) {
            IndexAdvanceAction indexAdvanceAction = new IndexAdvanceAction(this.owner, i10, null);
            C_2.x(this.scope, null, indexAdvanceAction, 3);
        } else {
            this.onFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
