/*
 * A four-argument suspend lambda that reports the whole seconds passed since a start time given in
 * milliseconds. invoke takes that start time from the first argument and casts the second and
 * third only to check their types. It then runs a fresh instance with the fourth argument as its
 * continuation and returns the elapsed Long.
 */
package app.connect;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.ranges.RangesKt;

public final class ElapsedSecondsContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public long startTime;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        long startTime = ((Number) obj).longValue();
        ((Number) obj2).intValue();
        ((Boolean) obj3).getClass();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        // A new instance is made per call, so no two calls share startTime.
        ElapsedSecondsContinuation abstractSuspendLambda = new ElapsedSecondsContinuation(4, continuation);
        abstractSuspendLambda.startTime = startTime;
        return abstractSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // E.g. a start 2500 ms ago gives 2500 / 1000 = 2. A start 3000 ms in the future gives -3,
        // which is raised to 0.
        long startTime = this.startTime;
        // Whole seconds since the start, never below zero.
        return new Long(RangesKt.coerceAtLeast((System.currentTimeMillis() - startTime) / 1000L, 0L));
    }

    public ElapsedSecondsContinuation(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
