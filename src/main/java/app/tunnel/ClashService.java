package app.tunnel;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;
import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;
import android.app.Service;
import app.coroutines.impl.CoroutineState;
import kotlin.Unit;
import continuation.Continuation2;

/**
 * Service that runs its work through Provider on the default dispatcher and keeps a retry counter.
 */
public final class ClashService extends ServiceBase {
    public final Anchor tasks;
    public int retries;

    public ClashService(Service service) {
        super(service);
        this.tasks = new Anchor();
    }

    @Override
    public final Object run(Continuation2 completion) {
        IoDispatcher dispatcher = IoDispatchers.dispatcher;
        Object result = CoroutineLauncher.withDispatcher(DefaultDispatcher.instance, new Provider(this, null), completion);
        // A suspended marker is passed through, and any completed value is reported as Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
