/*
 * Suspend lambda bound to a completion and a coroutine context; its body passes the incoming
 * result to N1_2.A, then returns that same object unchanged.
 */
package app.coroutines.impl;

import com.google.android.gms.internal.measurement.N1_2;

import continuations.Continuation2;
import continuations.CoroutineContext;

import suspendbase.ContextualSuspendLambda;

public final class ContextSuspendLambda extends ContextualSuspendLambda {
	public ContextSuspendLambda(Continuation2 completion, CoroutineContext context) {
		super(completion, context);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		N1_2.A(obj);
		return obj;
	}
}
