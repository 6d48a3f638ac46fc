/*
 * A flow that forwards collection to an upstream flow, wrapping the downstream collector in a
 * MappingCollector. The mode chooses the collector variant: 0 selects 5, and any other mode
 * selects 24. collect ignores what the upstream collect returns and always returns the suspended
 * marker.
 */
package app.connect;

import continuation.Continuation2;

import app.coroutines.impl.CoroutineState;

import flow.ConfigFlow;
import flow.FlowCollector;
import flow.FlowEmitter;
import flow.SharedFlowHolder;

import flowops.MappingCollector;

public final class FlowCollectorWrapper implements ConfigFlow {
    public final int mode;
    public final SharedFlowHolder upstream;

    public FlowCollectorWrapper(SharedFlowHolder sharedFlowHolder, int i) {
        this.mode = i;
        this.upstream = sharedFlowHolder;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation2 continuation2) {
        // Only 0 is matched explicitly; every other value, negatives included, goes to the default
        // branch.
        switch (this.mode) {
            case 0:
                MappingCollector collector = new MappingCollector(flowCollector, 5);
                ((FlowEmitter) this.upstream).collect(collector, continuation2);
                return CoroutineState.COROUTINE_SUSPENDED;
            default:
                MappingCollector collector2 = new MappingCollector(flowCollector, 24);
                ((FlowEmitter) this.upstream).collect(collector2, continuation2);
                return CoroutineState.COROUTINE_SUSPENDED;
        }
    }
}
