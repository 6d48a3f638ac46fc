/*
 * Suspend lambda that stores recordTime in a MutableStore under the provider's lastRecord key,
 * replacing any earlier value. invoke binds a new copy to the store through create and runs it in
 * one pass.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class RecordLastAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final Provider provider;
  public final long recordTime;

  public RecordLastAction(Provider provider, long recordTime, Continuation2 $completion) {
    super(2, $completion);
    this.provider = provider;
    this.recordTime = recordTime;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    RecordLastAction $container = new RecordLastAction(provider, recordTime, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RecordLastAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    // No comparison with the old value is made, so an earlier time can replace a later one.
    $this$store.put((StoreKey) provider.keys.lastRecord, recordTime);
    return Unit.INSTANCE;
  }
}
