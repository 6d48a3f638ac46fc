/*
 * Continuation that holds the locals of TimeManager.onTick across suspensions, such as reset,
 * times, index and count. On resume it saves the result, sets the sign bit of label and re-enters
 * onTick with tick 0 and itself.
 */
package app.service2;

import app.coroutines.base.ContextualSuspendLambda;

public final class CollectContinuation extends ContextualSuspendLambda {
  public final TimeManager owner;

  public Object result;
  public int label;
  public boolean reset;
  public Provider provider;
  public long startTime;
  public long elapsed;
  public long cycleStart;
  public int index;
  public int count;

  public CollectContinuation(TimeManager owner, ContextualSuspendLambda completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return owner.onTick(0L, this);
  }
}
