/*
 * Coroutine block with no captured state. Once started, it stops the native HTTP and TUN services
 * through the Bridge singleton and completes with Unit. It finishes in one pass and never
 * suspends. create makes a fresh instance for each continuation, and invoke runs that instance
 * immediately.
 */
package app.tunnel;

import app.clash.BridgeHelper;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import com.github.kr328.clash.core.bridge.Bridge;
import kotlin.ResultKt;
import java.security.SecureRandom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.SuspendLambda2;

public final class NativeStopSuspend extends SuspendLambda implements SuspendLambda2 {
    public NativeStopSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NativeStopSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, never kept. The block is bound to the given
        // continuation and started with Unit as its resume value.
        return ((NativeStopSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value is a failed Result, this rethrows its exception before any native
        // call runs.
        ResultKt.throwOnFailure(obj);
        SecureRandom random = ClashStopper.random;
        Lazy lazy = BridgeHelper.lazyValue;
        Bridge bridge = Bridge.INSTANCE;
        // HTTP is stopped before TUN. If nativeStopHttp throws, nativeStopTun is never reached.
        bridge.nativeStopHttp();
        bridge.nativeStopTun();
        return Unit.INSTANCE;
    }
}
