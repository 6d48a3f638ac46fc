/*
 * Suspend lambda that overwrites the cycle start, the reset delay and the total duration in a
 * MutableStore. It leaves the session start as it was. invoke binds a fresh copy to the store
 * through create and runs it in one pass.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class ResetStateAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final Provider provider;
  public final long cycleStart;
  public final long resetDelay;
  public final long totalDuration;

  public ResetStateAction(Provider provider, long cycleStart, long resetDelay,
                   long totalDuration, Continuation2 $completion) {
    super(2, $completion);
    this.provider = provider;
    this.cycleStart = cycleStart;
    this.resetDelay = resetDelay;
    this.totalDuration = totalDuration;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    ResetStateAction $container = new ResetStateAction(
        provider, cycleStart, resetDelay, totalDuration, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ResetStateAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    // The three writes are separate put calls. A reader that runs between them may see a new
    // cycleStart with an old delay or total.
    $this$store.put((StoreKey) provider.keys.cycleStart, cycleStart);
    $this$store.put((StoreKey) provider.keys.resetDelay, resetDelay);
    $this$store.put((StoreKey) provider.keys.totalDuration, totalDuration);
    return Unit.INSTANCE;
  }
}
