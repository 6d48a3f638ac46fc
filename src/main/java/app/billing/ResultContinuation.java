/*
 * On resume, stores the incoming value in state and sets bit 31 of result. It then returns
 * whatever manager.ensureConnected yields when given this continuation.
 */
package app.billing;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int result;
    public Object state;
    public final PurchaseManager manager;

    public ResultContinuation(PurchaseManager purchaseManager, kotlin.coroutines.Continuation continuation3) {
        super(continuation3);
        this.manager = purchaseManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.result |= 0x80000000;
        return this.manager.ensureConnected(this);
    }
}
