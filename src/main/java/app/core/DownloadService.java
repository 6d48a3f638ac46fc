/*
 * Runs a background service whose start and destroy callbacks each launch a coroutine on the
 * service's own IO-dispatched scope. Every start command launches a ServiceBindCoroutine carrying
 * the intent, and destruction launches a ServiceUnbindCoroutine. Both coroutines receive the
 * service itself, so they can reach the shared lock and the lifecycle helper through getMutex and
 * getBinding. Binding returns an AdTypeRegistry that wraps the service, and progress reports only
 * refresh StatusTracker.
 */
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import binder.AdTypeRegistry;
import service.remote.ProgressListener;

import app.connection.ServiceBindCoroutine;
import app.connection.ServiceLifecycleHelper;
import app.connection.ServiceUnbindCoroutine;

import app.status.StatusTracker;

public final class DownloadService extends Service implements ProgressListener {
    public final ServiceLifecycleHelper lifecycleHelper;
    public final CoroutineScope scope;
    public final Mutex dispatcher;

    public DownloadService() {
        this.lifecycleHelper = new ServiceLifecycleHelper(this);
        // The parent is a plain Job rather than a supervisor, so if one launched coroutine fails
        // with an exception, the job and the scope are cancelled and later launches from this
        // scope do not run their bodies.
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
        this.dispatcher = MutexKt.Mutex(false);
    }

    // ServiceBindCoroutine and ServiceUnbindCoroutine take turns under this lock.
    public final Mutex getMutex() {
        return this.dispatcher;
    }

    public final ServiceLifecycleHelper getBinding() {
        return this.lifecycleHelper;
    }

    @Override
    public final void onProgress(int i) {
        // The progress value is ignored, and each report just triggers a status refresh.
        StatusTracker.update();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Wrap the service in a binder unless it already is one
        Object obj = this;
        if (!(obj instanceof IBinder))
            obj = new AdTypeRegistry(this);
        return (IBinder) obj;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The unbind runs asynchronously after super.onDestroy, so this method returns before
        // unbinding finishes.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ServiceUnbindCoroutine(this));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ServiceBindCoroutine(this, intent));
        return super.onStartCommand(intent, flags, startId);
    }
}
