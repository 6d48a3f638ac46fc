package app.tunnel;

import logging.AppLog;
import android.content.BroadcastReceiver;
import app.coroutines.impl.CoroutineState;
import com.google.android.gms.internal.measurement.N1_2;
import java.util.ArrayList;
import coroutines.CoroutineScope;
import tags.AdLogTag;
import kotlin.Unit;
import continuation.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendLambda2;

/**
 * Tears down the service's broadcast receivers and logs that the tagged component was destroyed.
 */
public final class ReceiverCleanupSuspend extends SuspendLambdaBase implements SuspendLambda2 {
    public final ServiceBase owner;
    public final String tag;

    public ReceiverCleanupSuspend(ServiceBase owner, String tag, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new ReceiverCleanupSuspend(owner, tag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReceiverCleanupSuspend) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failure in the resumed value stops teardown before any receiver is touched.
        N1_2.A(obj);
        ServiceBase serviceBase = owner;
        // Each receiver first gets a final onReceive with a null context and a null intent, then
        // is unregistered. A throw skips all receivers after it.
        for (BroadcastReceiver receiver : (ArrayList<BroadcastReceiver>) serviceBase.receivers) {
            receiver.onReceive(null, null);
            serviceBase.service.unregisterReceiver(receiver);
        }
        AdLogTag logger = AppLog.logger;
        // The log line is reached only when every receiver was handled without an exception.
        AppLog.info(tag + ": destroyed");
        return Unit.INSTANCE;
    }
}
