package app.tunnel;

import logging.AppLog;
import app.clash.BridgeHelper;
import app.coroutines.impl.CoroutineState;
import values.LazyValue;
import com.google.android.gms.internal.measurement.N1_2;
import coroutines.CoroutineScope;
import tags.AdLogTag;
import kotlin.Unit;
import errors.ErrorReason;
import continuation.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendLambda2;

/**
 * Stops network observation and then reports an empty DNS list to the bridge.
 */
public final class NetworkObserveStopSuspend extends SuspendLambdaBase implements SuspendLambda2 {
    public final Collector owner;

    public NetworkObserveStopSuspend(Collector collector, Continuation2 completion) {
        super(2, completion);
        this.owner = collector;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new NetworkObserveStopSuspend(owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkObserveStopSuspend) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        Collector collector = owner;
        collector.getClass();
        AppLog.debug("NetworkObserve start unregister");
        // A failed unregister, for example a callback that was never registered, is only logged,
        // so the DNS reset below still runs.
        try {
            collector.connectivityManager.unregisterNetworkCallback(collector.networkCallback);
        } catch (Exception e) {
            AdLogTag logger = AppLog.logger;
            AppLog.warn("NetworkObserve unregister failed", e);
        }
        AppLog.debug("NetworkObserve dns = []");
        LazyValue lazy = BridgeHelper.lazyValue;
        // An empty DNS set is reported even when the unregister fails.
        BridgeHelper.notifyDnsChanged(ErrorReason.EMPTY);
        return Unit.INSTANCE;
    }
}
