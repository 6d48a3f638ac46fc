/*
 * On resume, stores the incoming value in state and sets bit 31 of result. It then re-enters
 * manager.launchBillingFlow with two null arguments and itself. A suspended marker is returned as
 * is; anything else is wrapped in a ReferrerResult.
 */
package app.billing;

import results.ReferrerResult;

public final class ProductDetailsContinuation extends coroutines.ContextualSuspendLambda {
    public int result;
    public Object state;
    public final PurchaseManager manager;

    public ProductDetailsContinuation(PurchaseManager purchaseManager, coroutines.ContextualSuspendLambda continuation3) {
        super(continuation3);
        this.manager = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.result |= 0x80000000;
        Object launchBillingFlow = this.manager.launchBillingFlow(null, null, this);
        if (launchBillingFlow == app.coroutines.impl.CoroutineState.COROUTINE_SUSPENDED) {
            return launchBillingFlow;
        }
        return new ReferrerResult(launchBillingFlow);
    }
}
