/*
 * Coroutine block that shuts down the broadcast receivers of a ServiceBase. Each receiver in the
 * owner's list is first called with onReceive(null, null) and then unregistered from the Android
 * service. After the loop, a line naming the tag is logged at info level. It completes with Unit
 * without suspending.
 */
package app.tunnel;

import app.logging.AppLog;
import android.content.BroadcastReceiver;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.SuspendLambda2;

public final class ReceiverCleanupSuspend extends SuspendLambda implements SuspendLambda2 {
    public final ServiceBase owner;
    public final String tag;

    public ReceiverCleanupSuspend(ServiceBase owner, String tag, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ReceiverCleanupSuspend(owner, tag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReceiverCleanupSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        ServiceBase serviceBase = owner;
        // The list must not change while this loop runs, or the iterator throws
        // ConcurrentModificationException.
        for (BroadcastReceiver receiver : (ArrayList<BroadcastReceiver>) serviceBase.receivers) {
            // Every receiver must accept a null Context and a null Intent, because both are passed
            // here before it is unregistered.
            receiver.onReceive(null, null);
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That ends the loop, so later receivers and the log line are skipped.
            serviceBase.service.unregisterReceiver(receiver);
        }
        AppLog logger = AppLog.logger;
        AppLog.info(tag + ": destroyed");
        return Unit.INSTANCE;
    }
}
