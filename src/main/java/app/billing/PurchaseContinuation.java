/*
 * On resume, records the incoming value in state and sets bit 31 of result. It then calls
 * handlePurchase on the shared PurchaseManager with the stored purchase. That result is returned
 * unchanged, so purchase must be set before resuming.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public final class PurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Purchase purchase;
    public int result;
    public Object state;

    public PurchaseContinuation(kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.result |= 0x80000000;
        PurchaseManager purchaseManager = PurchaseManager.INSTANCE;
        return purchaseManager.handlePurchase(this.purchase, this);
    }
}
