/*
 * Suspend lambda that stores startTime in a MutableStore under the provider's lastStart key,
 * replacing any earlier value. invoke uses create to bind a fresh copy to the store and runs it at
 * once.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class RecordStartAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final Provider provider;
  public final long startTime;

  public RecordStartAction(Provider provider, long startTime, Continuation2 $completion) {
    super(2, $completion);
    this.provider = provider;
    this.startTime = startTime;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    RecordStartAction $container = new RecordStartAction(provider, startTime, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RecordStartAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    // The value is written as given, with no check that it is positive or later than the stored
    // one.
    $this$store.put((StoreKey) provider.keys.lastStart, startTime);
    return Unit.INSTANCE;
  }
}
