/*
 * Holds process-wide statics that are created once, when the class first loads: a coroutine scope,
 * an init flag and one AchievementHolder exposed under two names.
 */
package app.achievement;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AppScopeHolder {
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final CoroutineScope scope;
    public static final AchievementHolder queue;
    public static final AchievementHolder instance;

    static {
        CompletableJob job = JobKt.Job(null);
        CoroutineDispatcher ioDispatcher = Dispatchers.getDefault();
        // The scope combines a fresh job with the IO dispatcher.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
        queue = new AchievementHolder();
        // queue and instance refer to the same AchievementHolder object, so a change made through
        // one is seen through the other.
        instance = queue;
    }
}
