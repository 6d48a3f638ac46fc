/*
 * Suspend lambda that stores a boolean flag in a MutableStore under the provider's flag key.
 * invoke binds a new copy to the store through create and runs it in one pass.
 */
package app.service2;

import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.store.MutableStore;
import app.store.StoreKey;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

public final class RecordFlagAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;
  public final Provider provider;
  public final boolean flag;

  public RecordFlagAction(Provider provider, boolean flag, Continuation2 $completion) {
    super(2, $completion);
    this.provider = provider;
    this.flag = flag;
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    RecordFlagAction $container = new RecordFlagAction(provider, flag, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((RecordFlagAction) create((MutableStore) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    MutableStore $this$store = (MutableStore) receiver;
    // The boolean is stored as an int, 1 for true and 0 for false. Readers of this key must expect
    // an Integer, not a Boolean.
    $this$store.put((StoreKey) provider.keys.flag, flag ? 1 : 0);
    return Unit.INSTANCE;
  }
}
