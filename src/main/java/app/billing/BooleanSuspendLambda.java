package app.billing;

import com.google.android.gms.internal.measurement.FailureChecks;

import kotlin.Unit;

public final class BooleanSuspendLambda extends coroutines.SuspendLambdaBase implements functions.SuspendLambda2 {
    public boolean value;

    public BooleanSuspendLambda(int i, continuations.Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation2) {
        // Each call gets a fresh instance, so a lambda never shares its captured value with
        // another call.
        BooleanSuspendLambda booleanSuspendLambda = new BooleanSuspendLambda(2, continuation2);
        booleanSuspendLambda.value = (Boolean) obj;
        return booleanSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = (Boolean) obj;
        // The first argument must be a Boolean, or the cast throws ClassCastException.
        return ((BooleanSuspendLambda) create(flag, (continuations.Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.coroutines.impl.CoroutineState coroutineState = app.coroutines.impl.CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; otherwise the captured flag is the
        // result.
        FailureChecks.throwOnFailure(obj);
        return this.value;
    }
}
