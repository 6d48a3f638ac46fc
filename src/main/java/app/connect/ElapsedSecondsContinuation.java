package app.connect;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

import app.util.Checks;

/**
 * Suspend lambda that turns a start time into elapsed seconds. Only the first of its four
 * arguments is used.
 */
public final class ElapsedSecondsContinuation extends q8.i_2 implements x8.g_2 {
    public long startTime;

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        long startTime = ((Number) obj).longValue();
        ((Number) obj2).intValue();
        ((Boolean) obj3).getClass();
        o8.d_2 continuation = (o8.d_2) obj4;
        ElapsedSecondsContinuation abstractSuspendLambda = new ElapsedSecondsContinuation(4, continuation);
        abstractSuspendLambda.startTime = startTime;
        return abstractSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p8.a_2 coroutineState = p8.a_2.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        long startTime = this.startTime;
        // Whole seconds since the start, never below zero.
        return new Long(Checks.atLeast((System.currentTimeMillis() - startTime) / 1000L, 0L));
    }

    public ElapsedSecondsContinuation(int arity, o8.d_2 continuation) {
        super(arity, continuation);
    }
}
