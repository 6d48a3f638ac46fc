/*
 * Coroutine body that logs one "guide_open" analytics event whose single parameter, step, is
 * "language". create and invoke follow the usual coroutine pattern: each run builds a fresh
 * instance and runs it to completion with no suspension.
 */
package app.guide;

import kotlinx.coroutines.CoroutineScope;

import app.analytics.Analytics;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GuideOpenLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The arity is taken as a parameter, but create always passes 2 to match Function2.
     */
    public GuideOpenLogger(int i10, Continuation dVar) {
        super(i10, dVar);
    }

    @Override
    public final Continuation create(Object obj, Continuation dVar) {
        return new GuideOpenLogger(2, dVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideOpenLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineState = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Analytics adLogTag = Analytics.instance;
        // The event map is fixed, so every run logs the same parameters.
        Analytics.logEvent("guide_open", MapsKt.mapOf(new Pair("step", "language")));
        return Unit.INSTANCE;
    }
}
