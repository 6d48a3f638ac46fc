/*
 * Suspend lambda that writes a fixed count into a MutableStore under the provider's recordedCount
 * key. invoke binds a fresh copy to the store through create and runs it in one pass.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class RecordCountAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final Provider provider;
  public final long count;

  public RecordCountAction(Provider provider, long count, Continuation2 $completion) {
    super(2, $completion);
    this.provider = provider;
    this.count = count;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    RecordCountAction $container = new RecordCountAction(provider, count, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RecordCountAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    // Overwrites any earlier value. Nothing is read first, unlike the counter and total actions,
    // so repeated runs store the same number.
    $this$store.put((StoreKey) provider.keys.recordedCount, count);
    return Unit.INSTANCE;
  }
}
