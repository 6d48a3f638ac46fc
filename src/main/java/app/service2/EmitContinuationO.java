/*
 * Continuation for FlowEmitter.emit. On resume it stores the result, sets the top bit of label and
 * calls emit again with a null value and itself.
 */
package app.service2;

import app.coroutines.base.ContextualSuspendLambda;
import app.coroutines.cont.Continuation2;

public final class EmitContinuationO extends ContextualSuspendLambda {
  public final FlowEmitter emitter;
  public Object result;
  public int label;

  public EmitContinuationO(FlowEmitter emitter, Continuation2 completion) {
    super(completion);
    this.emitter = emitter;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return emitter.emit(null, this);
  }
}
