/*
 * Two-argument suspend lambda that cancels a captured Job, then asks the native Bridge for a
 * forced garbage collection, and completes with Unit without suspending.
 */
package app.profile;

import com.github.kr328.clash.core.bridge.Bridge;
import com.google.android.gms.internal.measurement.N1_2;

import app.channels.Job;
import app.core.CoreState;
import app.coroutines.Continuation2;
import app.function.SuspendLambda2;
import app.coroutines.impl.CoroutineState;
import app.lambdas.SuspendLambdaBase;
import app.scope.CoroutineScope;
import app.sync.Lock;
import kotlin.Unit;

public final class ForceGcAction extends SuspendLambdaBase implements SuspendLambda2 {
    public final Job job;

    public ForceGcAction(Job job, Continuation2 continuation2) {
        super(2, continuation2);
        this.job = job;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Every copy keeps the same Job, so any invocation cancels that one Job.
        return new ForceGcAction(this.job, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForceGcAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        // The job is cancelled with a null cause before the native call, so cancellation is
        // requested even if nativeForceGc throws.
        this.job.cancel(null);
        Lock lock = CoreState.lock;
        Bridge.INSTANCE.nativeForceGc();
        return Unit.INSTANCE;
    }
}
