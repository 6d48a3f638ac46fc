package app.achievement;

import J8.B0_2;
import J8.C_2;
import J8.L_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide coroutine scope and queue, created once when the class loads.
 */
public abstract class AppScopeHolder {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final O8.c_2 scope;
    public static final b3.h_2 queue;

    static {
        B0_2 job = C_2.e();
        Q8.e_2 ioDispatcher = L_2.a;
        // The scope combines a fresh job with the Q8.d_2.Z dispatcher.
        scope = C_2.b(b3.f_2.t(job, Q8.d_2.Z));
        queue = new b3.h_2(1);
    }
}
