/*
 * Context-free suspend lambda: invokeSuspend passes the incoming result to N1_2.A and returns the
 * same object unchanged.
 */
package app.coroutines.impl;

import com.google.android.gms.internal.measurement.N1_2;

import continuations.Continuation2;

import suspendbase.BaseSuspendLambda;

public final class SuspendLambda extends BaseSuspendLambda {
	public SuspendLambda(Continuation2 completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		N1_2.A(obj);
		return obj;
	}
}
