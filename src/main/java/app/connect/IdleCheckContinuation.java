/*
 * A suspend predicate over a ProfileUiState that yields true when the profile phase is anything
 * other than Idle. invoke creates a new instance holding the state through create and runs
 * invokeSuspend immediately. invokeSuspend passes the resume result to N1_2.A and then compares
 * the phase; it never suspends.
 */
package app.connect;

import com.google.android.gms.internal.measurement.N1_2;

import continuation.Continuation2;

import app.coroutines.impl.CoroutineState;

import functions.SuspendLambda2;

import lambdas.SuspendLambdaBase;

import kotlin.Unit;

public final class IdleCheckContinuation extends SuspendLambdaBase implements SuspendLambda2 {
    public Object state;

    public IdleCheckContinuation(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Arity is fixed at 2 here, whatever arity this instance was built with.
        IdleCheckContinuation idleCheckContinuation = new IdleCheckContinuation(2, continuation);
        idleCheckContinuation.state = obj;
        return idleCheckContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IdleCheckContinuation) create((ProfileUiState) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState access$getCOROUTINE_SUSPENDED$p = CoroutineState.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        // Compares by reference: a state whose phase is Idle gives false, and any other phase,
        // null included, gives true.
        return Boolean.valueOf(((ProfileUiState) this.state).profilePhase != ProfileState.Idle);
    }
}
