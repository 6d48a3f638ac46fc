/*
 * Wraps a one-argument callback as a two-argument suspend lambda that passes a MutablePreferences
 * value to the callback and finishes without suspending. invoke builds a fresh instance through
 * create, which stores the argument in value, and then runs invokeSuspend. invokeSuspend rethrows
 * a failed resume result and then calls block.
 */
package app.collect;

import kotlin.coroutines.Continuation;

import app.function.SuspendLambda2;
import app.function.OneArgFunction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;

public final class CollectorContinuation extends SuspendLambda implements SuspendLambda2 {
    public final OneArgFunction block;
    public Object value;

    public CollectorContinuation(OneArgFunction block, Continuation continuation) {
        // Arity two: the preferences value plus the continuation.
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CollectorContinuation collectorContinuation = new CollectorContinuation(this.block, continuation);
        collectorContinuation.value = obj;
        return collectorContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance, so value is never shared between calls; a first argument
        // that is not MutablePreferences fails this cast.
        return ((CollectorContinuation) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object access$getCOROUTINE_SUSPENDED$p = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs synchronously; the suspended marker fetched above is never returned.
        this.block.invoke((MutablePreferences) this.value);
        return Unit.INSTANCE;
    }
}
