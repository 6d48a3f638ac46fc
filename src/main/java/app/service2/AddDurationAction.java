/*
 * Suspend lambda that adds a duration to a running total kept in a MutableStore under the
 * provider's totalDuration key. invoke uses create to build a fresh copy bound to the given store.
 * It then runs invokeSuspend on that copy in one pass.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class AddDurationAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final Provider provider;
  public final long duration;

  public AddDurationAction(Provider provider, long duration, Continuation2 $completion) {
    super(2, $completion);
    this.provider = provider;
    this.duration = duration;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    AddDurationAction $container = new AddDurationAction(provider, duration, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((AddDurationAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    // A zero or negative duration leaves the stored total untouched.
    if (duration > 0L) {
      StoreKey provKey = (StoreKey) provider.keys.totalDuration;
      Long total = (Long) $this$store.get(provKey);
      // A missing total counts as zero. For example, with nothing stored and a duration of 1500,
      // the store gets 1500. A stored 2000 with 1500 added becomes 3500.
      long finalTotal = total != null ? total.longValue() : 0L;
      long newTotal = finalTotal + duration;
      $this$store.put(provKey, newTotal);
    }
    return Unit.INSTANCE;
  }
}
