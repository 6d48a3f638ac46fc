/*
 * Holds resumption state for a suspending emit call on a TrackingCollector. On resume it stores
 * the delivered result, marks resultState and calls the owner's emit again, passing itself.
 */
package app.achievement;

import app.referrer.RefInfo;
import o8.d_2;
import q8.c_2;

public final class CollectorContinuation extends c_2 {
    public Object result;
    public int resultState;
    public RefInfo job;
    public final TrackingCollector owner;

    public CollectorContinuation(TrackingCollector trackingCollector, d_2 continuation) {
        super(continuation);
        this.owner = trackingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 makes the int negative and keeps the lower bits, so 0 becomes 0x80000000.
        this.resultState |= 0x80000000;
        k8.m outcome = new k8.m(null);
        return this.owner.emit(outcome, this);
    }
}
