package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import coroutine.CoroutineLauncher;
import coroutine.IoDispatchers;

import dispatch.ReviewDispatcher;

import binder.AdTypeRegistry;
import service.remote.ProgressListener;

import app.connection.ServiceBindCoroutine;
import app.connection.ServiceLifecycleHelper;
import app.connection.ServiceUnbindCoroutine;

import app.encoding.ModalContainer;

import app.status.StatusTracker;

import sync.ServiceDispatcher;
import sync.ServiceDispatchers;

public final class DownloadService extends Service implements ProgressListener {
    public final ServiceLifecycleHelper lifecycleHelper;
    public final ReviewDispatcher scope;
    public final ServiceDispatcher dispatcher;

    public DownloadService() {
        this.lifecycleHelper = new ServiceLifecycleHelper(this);
        // A fresh Job combined with the IO dispatcher; every coroutine launched below shares this
        // one scope.
        this.scope = CoroutineLauncher.createScope(ModalContainer.combine(CoroutineLauncher.newJob(), IoDispatchers.IO));
        this.dispatcher = ServiceDispatchers.create();
    }

    @Override
    public final void onProgress(int i) {
        // The progress value is ignored; each report only triggers a status update.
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
        // Unbinding is launched after super.onDestroy, and the scope is not cancelled here, so
        // this coroutine can still run.
        CoroutineLauncher.launch(this.scope, null, new ServiceUnbindCoroutine(this, null), 3);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command launches its own bind coroutine, so repeated starts launch repeated
        // binds.
        CoroutineLauncher.launch(this.scope, null, new ServiceBindCoroutine(this, intent, null), 3);
        return super.onStartCommand(intent, flags, startId);
    }
}
