/*
 * Continuation for TimeManager.resetCycle. On resume it saves the result, sets the sign bit of
 * label and calls resetCycle again with itself. startTime carries a value across the suspension.
 */
package app.service2;

import app.coroutines.base.ContextualSuspendLambda;
import app.coroutines.cont.Continuation2;

public final class LoadStateContinuation extends ContextualSuspendLambda {
  public Object result;
  public long startTime;
  public int label;

  public LoadStateContinuation(Continuation2 completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    TimeManager $this$withTimeout = TimeManager.INSTANCE;
    return TimeManager.resetCycle(this);
  }
}
