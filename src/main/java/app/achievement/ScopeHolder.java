package app.achievement;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holds a single process-wide coroutine scope from MainScope, which runs on the main dispatcher.
 */
public abstract class ScopeHolder {
    public static final CoroutineScope defaultScope = CoroutineScopeKt.MainScope();
}
