/*
 * Continuation for AnalyticsCollector.emit rather than FlowEmitter. On resume it saves the result,
 * sets the sign bit of label and calls the collector's emit again with a null value and itself.
 */
package app.service2;

import app.ads.analytics.AnalyticsCollector;
import app.coroutines.base.ContextualSuspendLambda;
import app.coroutines.cont.Continuation2;

public final class EmitContinuationX extends ContextualSuspendLambda {
  public final AnalyticsCollector analyticsCollector;
  public Object result;
  public int label;

  public EmitContinuationX(AnalyticsCollector analyticsCollector, Continuation2 completion) {
    super(completion);
    this.analyticsCollector = analyticsCollector;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return analyticsCollector.emit(null, this);
  }
}
