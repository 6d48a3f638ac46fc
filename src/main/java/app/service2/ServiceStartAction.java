/*
 * Suspend lambda run in a CoroutineScope that asks the Application to start BackgroundService with
 * an Intent carrying a fixed action string. Before building the Intent it requires
 * IntentCreator.instance to be set. Every Throwable from these steps is caught and handed to
 * N1_2.i. The lambda then returns Unit unless that handler throws.
 */
package app.service2;

import android.app.Application;
import android.content.Intent;

import app.core.BackgroundService;
import app.coroutines.base.SuspendLambdaBase;
import app.coroutines.cont.Continuation2;
import app.coroutines.ops.SuspendLambda2;
import app.di.AppContainer;
import app.flow.CoroutineScope;
import app.intent.IntentCreator;
import app.review.ReviewDispatcher;
import app.status.StatusHolder;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

// Starts the background service
public final class ServiceStartAction extends SuspendLambdaBase
    implements SuspendLambda2 {
  public Object receiver;

  public ServiceStartAction(int arity, Continuation2 $completion) {
    super(arity, $completion);
  }

  @Override
  public final Continuation2 create(Object value, Continuation2 $completion) {
    // Copies are always made with arity 2, whatever arity this instance was built with.
    ServiceStartAction $container = new ServiceStartAction(2, $completion);
    $container.receiver = value;
    return $container;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ServiceStartAction) create((CoroutineScope) p1, (Continuation2) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    N1_2.A(result);
    CoroutineScope $this$loop = (CoroutineScope) receiver;

    try {
      ReviewDispatcher collector = StatusHolder.dispatcher;
      Application app = AppContainer.getApplication();
      // With no IntentCreator the service is not started. The IllegalArgumentException goes
      // straight to the catch below instead of reaching the caller.
      if (IntentCreator.instance == null) {
        throw new IllegalArgumentException("IntentCreator is not set");
      }
      Intent intent = new Intent(app, BackgroundService.class);
      intent.setAction("c_" + "tlimt");
      // startService is called on the Application from AppContainer. Any failure it raises lands
      // in the catch.
      AppContainer.getApplication().startService(intent);
    } catch (Throwable e) {
      N1_2.i(e);
    }
    return Unit.INSTANCE;
  }
}
