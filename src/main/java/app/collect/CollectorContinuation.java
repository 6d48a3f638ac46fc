package app.collect;

import com.google.android.gms.internal.measurement.N1_2;

import continuation.Continuation2;

import app.coroutines.impl.CoroutineState;

import functions.SuspendLambda2;
import functions.UnaryCallback;

import lambdas.SuspendLambdaBase;

import prefs.PreferencesEditor;

import kotlin.Unit;

public final class CollectorContinuation extends SuspendLambdaBase implements SuspendLambda2 {
    public final UnaryCallback block;
    public Object value;

    public CollectorContinuation(UnaryCallback block, Continuation2 continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        CollectorContinuation collectorContinuation = new CollectorContinuation(this.block, continuation);
        collectorContinuation.value = obj;
        return collectorContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectorContinuation) create((PreferencesEditor) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState access$getCOROUTINE_SUSPENDED$p = CoroutineState.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        this.block.invoke((PreferencesEditor) this.value);
        return Unit.INSTANCE;
    }
}
