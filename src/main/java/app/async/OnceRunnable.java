/*
 * On its first run sets started and hands a new StatusAction(2, null) to C_2.x with
 * AppScope.instance.
 */
package app.async;

import J8.C_2;

import scope.AppScope;

public final class OnceRunnable implements Runnable {
    public boolean started;

    @Override public void run() {
        if (started) return;                     // fire-once: later posts are no-ops
        started = true;
        C_2.x(AppScope.instance, Q8.d_2.Z, new StatusAction(2, null), 2);
    }
}
