/*
 * Coroutine body that connects BillingConnection when it runs and then completes with Unit,
 * without suspending. invoke builds a fresh instance through create and runs it at once.
 */
package app.achievement;

import J8.z_2;
import app.billing.BillingConnection;
import com.google.android.gms.internal.measurement.N1_2;
import kotlin.Unit;
import o8.d_2;
import q8.i_2;
import x8.e_2;

public final class StartupLambda extends i_2 implements e_2 {
    @Override
    public final d_2 create(Object value, d_2 continuation) {
        // Each call makes a new instance with arity 2; the value argument is not used.
        return new StartupLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartupLambda) create((z_2) scope, (d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p8.a_2 coroutineState = p8.a_2.COROUTINE_SUSPENDED;
        // The incoming result is passed to N1_2.A before the connect call runs.
        N1_2.A(result);
        BillingConnection.INSTANCE.connect();
        return Unit.INSTANCE;
    }

    public StartupLambda(int arity, d_2 continuation) {
        super(arity, continuation);
    }
}
