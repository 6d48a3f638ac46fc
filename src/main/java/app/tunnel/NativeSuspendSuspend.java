/*
 * Coroutine block with no captured state. When run, it makes a single nativeSuspend(false) call on
 * the Bridge singleton and completes with Unit without suspending. create gives each continuation
 * its own instance, and invoke starts that instance straight away with Unit.
 */
package app.tunnel;

import app.clash.BridgeHelper;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Lazy;
import com.github.kr328.clash.core.bridge.Bridge;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.SuspendLambda2;

public final class NativeSuspendSuspend extends SuspendLambda implements SuspendLambda2 {
    public NativeSuspendSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NativeSuspendSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope is cast but not stored. Only the continuation ties the new instance
        // to its caller.
        return ((NativeSuspendSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result passed on resume is thrown here, so the native call is skipped.
        ResultKt.throwOnFailure(obj);
        Lazy lazy = BridgeHelper.lazyValue;
        // The call runs on whatever thread invokes this block, because the block never switches
        // context.
        Bridge.INSTANCE.nativeSuspend(false);
        return Unit.INSTANCE;
    }
}
