package app.tunnel;

import app.clash.BridgeHelper;
import app.coroutines.impl.CoroutineState;
import coroutines.CoroutineScope;
import values.LazyValue;
import com.github.kr328.clash.core.bridge.Bridge;
import com.google.android.gms.internal.measurement.N1_2;
import java.security.SecureRandom;
import kotlin.Unit;
import continuation.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendLambda2;

/**
 * Stops the native HTTP and TUN services and then finishes with Unit. It never suspends.
 */
public final class NativeStopSuspend extends SuspendLambdaBase implements SuspendLambda2 {
    public NativeStopSuspend(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new NativeStopSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance and runs its body once.
        return ((NativeStopSuspend) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any native call is made.
        N1_2.A(obj);
        SecureRandom random = ClashStopper.random;
        LazyValue lazy = BridgeHelper.lazyValue;
        Bridge bridge = Bridge.INSTANCE;
        // HTTP is stopped before TUN. A failure here skips the TUN stop.
        bridge.nativeStopHttp();
        bridge.nativeStopTun();
        return Unit.INSTANCE;
    }
}
