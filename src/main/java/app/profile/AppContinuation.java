/*
 * Continuation that resumes ProfileInstaller.install, passing null as its first argument and
 * itself as the continuation.
 */
package app.profile;

import android.app.Application;

import app.config.ConfigModel;
import app.lambdas.ContextualSuspendLambda;

public final class AppContinuation extends ContextualSuspendLambda {
    public Application application;
    public ConfigModel config;
    public String name;
    public final ProfileInstaller outer;
    public Object result;
    public int label;

    public AppContinuation(ProfileInstaller profileInstaller, ContextualSuspendLambda contextualSuspendLambda) {
        super(contextualSuspendLambda);
        this.outer = profileInstaller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only result and label change here, with label's sign bit set; this class never reads or
        // writes application, config or name.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.install(null, this);
    }
}
