/*
 * Writes one fixed Long under one fixed preferences key into a MutablePreferences value, as a
 * two-argument suspend lambda that completes without suspending. The key and the Long are captured
 * at construction. invoke copies them into a new instance through create, together with the
 * preferences object, and invokeSuspend then performs the write.
 */
package app.collect;

import kotlin.coroutines.Continuation;

import app.function.SuspendLambda2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

public final class TimedCollectContinuation extends SuspendLambda implements SuspendLambda2 {
    public final Preferences.Key target;
    /**
     * Stored under target exactly as given when the lambda runs.
     */
    public final Long timeout;
    public Object value;

    public TimedCollectContinuation(Preferences.Key target, Long l, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.timeout = l;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimedCollectContinuation timedCollectContinuation = new TimedCollectContinuation(this.target, this.timeout, continuation);
        timedCollectContinuation.value = obj;
        return timedCollectContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invocation allocates its own instance, so concurrent calls never overwrite each
        // other's value.
        return ((TimedCollectContinuation) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object access$getCOROUTINE_SUSPENDED$p = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result throws here, before the preferences are touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(this.target, this.timeout);
        return Unit.INSTANCE;
    }
}
