package app.tunnel;

import app.clash.BridgeHelper;
import app.coroutines.impl.CoroutineState;
import values.LazyValue;
import com.github.kr328.clash.core.bridge.Bridge;
import com.google.android.gms.internal.measurement.N1_2;
import coroutines.CoroutineScope;
import kotlin.Unit;
import continuation.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendLambda2;

/**
 * Calls nativeSuspend with false on the bridge and then finishes. It never suspends.
 */
public final class NativeSuspendSuspend extends SuspendLambdaBase implements SuspendLambda2 {
    public NativeSuspendSuspend(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new NativeSuspendSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeSuspendSuspend) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed value before the bridge is called.
        N1_2.A(obj);
        LazyValue lazy = BridgeHelper.lazyValue;
        Bridge.INSTANCE.nativeSuspend(false);
        return Unit.INSTANCE;
    }
}
