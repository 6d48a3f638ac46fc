/*
 * Suspend lambda that records the end of a period in a MutableStore, storing both the end time
 * and, when positive, the period's duration. invoke binds a fresh copy to the store through create
 * and runs it at once.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class RecordEndAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final long duration;
  public final Provider provider;
  public final long endTime;

  public RecordEndAction(long duration, Provider provider, long endTime, Continuation2 $completion) {
    super(2, $completion);
    this.duration = duration;
    this.provider = provider;
    this.endTime = endTime;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    RecordEndAction $container = new RecordEndAction(duration, provider, endTime, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RecordEndAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    // A zero or negative duration keeps the previous lastDuration. lastEnd is written on every
    // run, so the two can refer to different periods.
    if (duration > 0L) {
      $this$store.put((StoreKey) provider.keys.lastDuration, duration);
    }
    $this$store.put((StoreKey) provider.keys.lastEnd, endTime);
    return Unit.INSTANCE;
  }
}
