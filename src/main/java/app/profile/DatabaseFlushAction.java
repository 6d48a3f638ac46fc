/*
 * Two-argument suspend lambda that flushes the shared Database instance and finishes with Unit in
 * a single call, without suspending.
 */
package app.profile;

import com.github.kr328.clash.service.data.Database;
import com.google.android.gms.internal.measurement.N1_2;

import app.coroutines.Continuation2;
import app.function.SuspendLambda2;
import app.coroutines.impl.CoroutineState;
import app.lambdas.SuspendLambdaBase;
import app.scope.CoroutineScope;
import kotlin.Unit;

public final class DatabaseFlushAction extends SuspendLambdaBase implements SuspendLambda2 {
    public DatabaseFlushAction(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The scope argument is ignored, and the new instance is always built with arity 2,
        // whatever this one was given.
        return new DatabaseFlushAction(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy made by create, which starts its body with Unit.
        return ((DatabaseFlushAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        Database.instance.flush();
        return Unit.INSTANCE;
    }
}
