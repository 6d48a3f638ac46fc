/*
 * Suspend lambda that starts a new session in a MutableStore. It writes the session start, the
 * reset delay and the total duration, and clears the cycle start. invoke binds a fresh copy to the
 * store through create and runs it in one pass.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class ResetSessionAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final Provider provider;
  public final long sessionStart;
  public final long resetDelay;
  public final long totalDuration;

  public ResetSessionAction(Provider provider, long sessionStart, long resetDelay,
                     long totalDuration, Continuation2 $completion) {
    super(2, $completion);
    this.provider = provider;
    this.sessionStart = sessionStart;
    this.resetDelay = resetDelay;
    this.totalDuration = totalDuration;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    ResetSessionAction $container = new ResetSessionAction(
        provider, sessionStart, resetDelay, totalDuration, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ResetSessionAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    $this$store.put((StoreKey) provider.keys.sessionStart, sessionStart);
    // cycleStart goes back to 0 whatever the arguments. ResetStateAction, by contrast, stores a
    // given cycleStart and leaves sessionStart alone.
    $this$store.put((StoreKey) provider.keys.cycleStart, 0L);
    $this$store.put((StoreKey) provider.keys.resetDelay, resetDelay);
    // totalDuration is replaced outright, not added to as AddDurationAction does.
    $this$store.put((StoreKey) provider.keys.totalDuration, totalDuration);
    return Unit.INSTANCE;
  }
}
