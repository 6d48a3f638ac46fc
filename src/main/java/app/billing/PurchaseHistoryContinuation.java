/*
 * On resume, stores the incoming value in state and sets bit 31 of result. It then re-enters
 * manager.queryPurchases with itself. A suspended marker passes through; any other result comes
 * back inside a ReferrerResult.
 */
package app.billing;

import results.ReferrerResult;

public final class PurchaseHistoryContinuation extends coroutines.ContextualSuspendLambda {
    public int result;
    public Object state;
    public final PurchaseManager manager;

    public PurchaseHistoryContinuation(PurchaseManager purchaseManager, coroutines.ContextualSuspendLambda continuation3) {
        super(continuation3);
        this.manager = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.result |= 0x80000000;
        Object queryPurchases = this.manager.queryPurchases(this);
        if (queryPurchases == app.coroutines.impl.CoroutineState.COROUTINE_SUSPENDED) {
            return queryPurchases;
        }
        return new ReferrerResult(queryPurchases);
    }
}
