/*
 * Continuation for TimeManager.scheduleReset. On resume it saves the result, sets label's sign bit
 * and re-enters scheduleReset with itself. startTime is kept across the suspension.
 */
package app.service2;

import app.coroutines.base.ContextualSuspendLambda;

public final class RetryContinuation extends ContextualSuspendLambda {
  public final TimeManager owner;

  public Object result;
  public long startTime;
  public int label;

  public RetryContinuation(TimeManager owner, ContextualSuspendLambda completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return owner.scheduleReset(this);
  }
}
