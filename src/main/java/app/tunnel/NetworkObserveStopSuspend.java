/*
 * Coroutine block that tears down a Collector's network observation. It unregisters the
 * collector's network callback from the ConnectivityManager and logs a failure there as a warning
 * instead of throwing. It then reports an empty DNS list to the bridge helper, which happens
 * whether or not the unregister succeeded. It completes with Unit in one pass.
 */
package app.tunnel;

import app.logging.AppLog;
import app.clash.BridgeHelper;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.function.SuspendLambda2;

public final class NetworkObserveStopSuspend extends SuspendLambda implements SuspendLambda2 {
    public final Collector owner;

    public NetworkObserveStopSuspend(Collector collector, Continuation completion) {
        super(2, completion);
        this.owner = collector;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The new instance shares the same Collector, so every copy acts on one callback and one
        // ConnectivityManager.
        return new NetworkObserveStopSuspend(owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkObserveStopSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Collector collector = owner;
        // Throws NullPointerException here if owner is null, before anything is logged.
        collector.getClass();
        AppLog.debug("tun", "NetworkObserve start unregister");
        // ConnectivityManager throws IllegalArgumentException when the callback is not registered,
        // for example on a second stop. The catch turns that into a warning so the DNS reset below
        // still runs.
        try {
            collector.connectivityManager.unregisterNetworkCallback(collector.networkCallback);
        } catch (Exception e) {
            AppLog logger = AppLog.logger;
            AppLog.warn("tun", "NetworkObserve unregister failed", e);
        }
        AppLog.debug("tun", "NetworkObserve dns = []");
        Lazy lazy = BridgeHelper.lazyValue;
        // An empty list tells the bridge to drop any DNS servers it was given earlier. This runs
        // on both the success and failure paths.
        BridgeHelper.notifyDnsChanged(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }
}
