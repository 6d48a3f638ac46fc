/*
 * Holds resumption state for a suspending handlePurchase call on a TrackingCollector. On resume it
 * keeps the delivered value, marks tokenState and calls handlePurchase again, passing itself.
 */
package app.achievement;

import app.billing.PurchaseResult;
import o8.d_2;
import q8.c_2;

public final class TokenContinuation extends c_2 {
    public Object payload;
    public String token;
    public PurchaseResult session;
    public final TrackingCollector requester;
    public int tokenState;

    public TokenContinuation(TrackingCollector trackingCollector, d_2 continuation) {
        super(continuation);
        this.requester = trackingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.payload = obj;
        // Bit 31 is set and the lower bits are kept, so 2 becomes 0x80000002.
        this.tokenState |= 0x80000000;
        return this.requester.handlePurchase(null, this);
    }
}
