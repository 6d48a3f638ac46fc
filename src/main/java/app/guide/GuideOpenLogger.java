package app.guide;

import J8.z_2;

import app.analytics.AnalyticsLogger;

import k8.o_2;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

import l8.y_2;

/**
 * Coroutine body that logs a "guide_open" event for the language step.
 */
public final class GuideOpenLogger extends q8.i_2 implements x8.e_2 {
    public GuideOpenLogger(int i10, o8.d_2 dVar) {
        super(i10, dVar);
    }

    @Override
    public final o8.d_2 create(Object obj, o8.d_2 dVar) {
        return new GuideOpenLogger(2, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideOpenLogger) create((z_2) obj, (o8.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p8.a_2 coroutineState = p8.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any logging.
        N1_2.A(obj);
        o_2 adLogTag = AnalyticsLogger.tag;
        AnalyticsLogger.logEvent("guide_open", y_2.w0(new k8.j_2("step", "language")));
        return Unit.INSTANCE;
    }
}
