package app.guide;

import J8.z_2;

import app.analytics.AnalyticsLogger;

import app.state.CreditState;
import app.state.ProgressStore;

import G8.q_2;

import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.k2_2;

import java.util.Map;

import kotlin.Unit;

import l8.y_2;

/**
 * Coroutine body that saves the current guide step and logs it once per change.
 */
public final class GuideStepLogger extends q8.i_2 implements x8.e_2 {
    public final ProgressStore progressStore;
    public final CreditState stepState;

    public GuideStepLogger(ProgressStore progressStore, CreditState creditState, o8.d_2 dVar) {
        super(2, dVar);
        this.progressStore = progressStore;
        this.stepState = creditState;
    }

    @Override
    public final o8.d_2 create(Object obj, o8.d_2 dVar) {
        return new GuideStepLogger(this.progressStore, this.stepState, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideStepLogger) create((z_2) obj, (o8.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p8.a_2 coroutineState = p8.a_2.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        // Returns early when the stored step already equals the state, so one step is never logged
        // twice.
        if (this.progressStore.getStep() == ((Number) this.stepState.getValue()).intValue()) {
            return Unit.INSTANCE;
        }
        this.progressStore.setStep(((Number) this.stepState.getValue()).intValue());
        String strE = k2_2.e(((Number) this.stepState.getValue()).intValue());
        int iIntValue = ((Number) this.stepState.getValue()).intValue();
        int i10 = ((Number) this.stepState.getValue()).intValue();
        // Steps 0 to 3 map to ad codes; steps 1 and 3 share one, and any other step gets none.
        String str = i10 != 0 ? i10 != 1 ? i10 != 2 ? i10 != 3 ? null : "5005" : "5006" : "5005" : "5004";
        k8.j_2[] entries = new k8.j_2[2];
        entries[0] = new k8.j_2("step", strE);
        entries[1] = new k8.j_2("page", Integer.valueOf(iIntValue));
        Map mutableMapOfPairs = y_2.y0(entries);
        // The ad code is added only when it is present and not blank.
        if (str != null && !q_2.e0(str)) {
            mutableMapOfPairs.put("ad_code", str);
        }
        AnalyticsLogger.logEvent("guide_step", mutableMapOfPairs);
        return Unit.INSTANCE;
    }
}
