/*
 * Flow adapter that forwards collect to an upstream ConfigFlow. It wraps the downstream collector
 * in a FlowEmitter built with the same owner and a mode number chosen from caseIndex. Each branch
 * differs only in that number. Each branch passes COROUTINE_SUSPENDED through unchanged, so the
 * caller can suspend. Any other upstream result is replaced by Unit.
 */
package app.service2;

import app.coroutines.cont.Continuation2;
import app.coroutines.impl.CoroutineState;
import app.flow.ConfigFlow;
import app.flow.FlowCollector;

import kotlin.Unit;

// Wraps the downstream collector in a FlowEmitter whose mode depends on caseIndex
public final class ScopedFlowCollector implements ConfigFlow {
  /**
   * Fixed at construction. It selects the FlowEmitter mode for every collect on this instance.
   */
  public final int caseIndex;
  public final ConfigFlow upstream;
  public final Provider owner;

  public ScopedFlowCollector(ConfigFlow upstream, Provider owner, int caseIndex) {
    this.caseIndex = caseIndex;
    this.upstream = upstream;
    this.owner = owner;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation2 $completion) {
    // Indexes 0 and 1 map to modes 1 and 2, and index 2 maps to mode 0. Indexes 3 to 8 use their
    // own number. So caseIndex 2 yields new FlowEmitter(collector, owner, 0).
    switch (caseIndex) {
      case 0: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 1);
        Object result = upstream.collect(scopedCollector, $completion);
        // COROUTINE_SUSPENDED is returned by identity so the caller suspends too. A normal
        // completion collapses to Unit whatever upstream returned.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 1: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 2);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 2: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 0);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 3: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 3);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 4: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 4);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 5: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 5);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 6: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 6);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 7: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 7);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 8: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 8);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      // Any other index, negative or 9 and above, falls back to mode 9. A bad caseIndex therefore
      // still collects rather than failing.
      default: {
        FlowEmitter scopedCollector = new FlowEmitter(collector, owner, 9);
        Object result = upstream.collect(scopedCollector, $completion);
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
    }
  }
}
