/*
 * Suspend lambda that adds one to an integer counter kept in a MutableStore under the provider's
 * counter key. invoke uses create to bind a fresh copy to the store. It then runs invokeSuspend on
 * that copy in one pass.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class IncrementCounterAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final Provider provider;

  public IncrementCounterAction(Provider provider, Continuation2 $completion) {
    super(2, $completion);
    this.provider = provider;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    IncrementCounterAction $container = new IncrementCounterAction(provider, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((IncrementCounterAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    StoreKey counterKey = (StoreKey) provider.keys.counter;
    Integer currentCount = (Integer) $this$store.get(counterKey);
    // A missing counter counts as zero. The first run therefore stores 1, and a stored 4 becomes
    // 5.
    int count = currentCount != null ? currentCount.intValue() : 0;
    $this$store.put((StoreKey) provider.keys.counter, count + 1);
    return Unit.INSTANCE;
  }
}
