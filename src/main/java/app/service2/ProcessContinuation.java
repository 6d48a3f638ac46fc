/*
 * Continuation for TimeManager.syncTime. When resumed it records the result, sets label's sign bit
 * and re-enters syncTime with itself. owner and startTime survive the suspension.
 */
package app.service2;

import app.coroutines.base.ContextualSuspendLambda;
import app.coroutines.cont.Continuation2;

public final class ProcessContinuation extends ContextualSuspendLambda {
  public Object result;
  public TimeManager owner;
  public long startTime;
  public int label;

  public ProcessContinuation(Continuation2 completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    TimeManager $this$withTimeout = TimeManager.INSTANCE;
    return TimeManager.syncTime(this);
  }
}
