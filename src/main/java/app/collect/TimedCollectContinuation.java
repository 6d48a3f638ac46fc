package app.collect;

import com.google.android.gms.internal.measurement.N1_2;

import continuation.Continuation2;

import app.coroutines.impl.CoroutineState;

import functions.SuspendLambda2;

import lambdas.SuspendLambdaBase;

import prefs.PreferenceKey;
import prefs.PreferencesEditor;

import kotlin.Unit;

public final class TimedCollectContinuation extends SuspendLambdaBase implements SuspendLambda2 {
    public final PreferenceKey target;
    public final Long timeout;
    public Object value;

    public TimedCollectContinuation(PreferenceKey target, Long l, Continuation2 continuation) {
        super(2, continuation);
        this.target = target;
        this.timeout = l;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        TimedCollectContinuation timedCollectContinuation = new TimedCollectContinuation(this.target, this.timeout, continuation);
        timedCollectContinuation.value = obj;
        return timedCollectContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimedCollectContinuation) create((PreferencesEditor) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState access$getCOROUTINE_SUSPENDED$p = CoroutineState.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        ((PreferencesEditor) this.value).put(this.target, this.timeout);
        return Unit.INSTANCE;
    }
}
