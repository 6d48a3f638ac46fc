/*
 * No-op coroutine block over a Unit argument. It checks its resume value for failure and yields
 * null. invoke always returns null.
 */
package app.tunnel;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.SuspendLambda2;

public final class NullResultSuspend extends SuspendLambda implements SuspendLambda2 {
    public NullResultSuspend(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new NullResultSuspend(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((NullResultSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Returns null whatever invokeSuspend produced. invokeSuspend was started with Unit, so
        // throwOnFailure cannot throw on this path.
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only when the block is resumed with a failed Result through its continuation.
        // Otherwise control falls through to null.
        ResultKt.throwOnFailure(obj);
        return null;
    }
}
