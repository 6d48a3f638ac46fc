/*
 * On resume, stores the incoming value in state and sets bit 31 of result, so 1 becomes
 * 0x80000001. It then re-enters manager.queryProductDetails with itself. A suspended marker is
 * passed straight back; any other value is wrapped in a ReferrerResult.
 */
package app.billing;

import results.ReferrerResult;

public final class AcknowledgeContinuation extends coroutines.ContextualSuspendLambda {
    public int result;
    public Object state;
    public final PurchaseManager manager;

    public AcknowledgeContinuation(PurchaseManager purchaseManager, coroutines.ContextualSuspendLambda continuation3) {
        super(continuation3);
        this.manager = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.result |= 0x80000000;
        Object queryProductDetails = this.manager.queryProductDetails(this);
        if (queryProductDetails == app.coroutines.impl.CoroutineState.COROUTINE_SUSPENDED) {
            return queryProductDetails;
        }
        return new ReferrerResult(queryProductDetails);
    }
}
