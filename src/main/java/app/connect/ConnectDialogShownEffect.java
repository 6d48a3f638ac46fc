/*
 * A coroutine body that logs the "connect_dialog_show" analytics event with l8.t_2.X each time it
 * runs, then finishes with Unit.
 */
package app.connect;

import com.google.android.gms.internal.measurement.N1_2;

import kotlin.Unit;

import app.analytics.Analytics;

public final class ConnectDialogShownEffect extends q8.i_2 implements x8.e_2 {

    @Override
    public final o8.d_2 create(Object obj, o8.d_2 continuation) {
        // The first argument is ignored and arity 2 is always passed, so every copy matches the
        // original.
        return new ConnectDialogShownEffect(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it at once, so each call
        // logs again.
        return ((ConnectDialogShownEffect) create((J8.z_2) obj, (o8.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p8.a_2 coroutineState = p8.a_2.COROUTINE_SUSPENDED;
        N1_2.A(obj);
        Analytics.log("connect_dialog_show", l8.t_2.X);
        return Unit.INSTANCE;
    }

    public ConnectDialogShownEffect(int arity, o8.d_2 continuation) {
        super(arity, continuation);
    }
}
