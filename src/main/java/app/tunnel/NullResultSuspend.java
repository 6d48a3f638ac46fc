package app.tunnel;

import app.coroutines.impl.CoroutineState;
import com.google.android.gms.internal.measurement.N1_2;
import kotlin.Unit;
import continuation.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendLambda2;

/**
 * A suspend body that does nothing except surface a failure; its result is null.
 */
public final class NullResultSuspend extends SuspendLambdaBase implements SuspendLambda2 {
    public NullResultSuspend(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new NullResultSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NullResultSuspend) create((Unit) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure. Otherwise there is no work to do.
        N1_2.A(obj);
        return null;
    }
}
