/*
 * Connects a measurement context to incoming events and upload results. Events that carry an app
 * id are wrapped in an EventTask and posted to the context's executor. Events without one are
 * dropped, with only a warning logged. Upload completions are passed straight to the context's
 * handleUpload with all of their arguments unchanged.
 */
package app.event;

import android.os.Bundle;
import android.text.TextUtils;

import ads.load.EventTask;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class EventForwarder implements EventListener, UploadCallback {
    public final MeasurementContext owner;

    public EventForwarder(MeasurementContext context, int kind) {
        // Only kind 1 skips the null check, so every other kind fails fast on a null context.
        switch (kind) {
            case 1:
                this.owner = context;
                return;
            default:
                Objects.requireNonNull(context);
                this.owner = context;
                return;
        }
    }

    @Override
    public void onEvent(String appId, String name, Bundle bundle) {
        // An empty or null app id drops the event; the warning is written only when the context
        // has storage.
        if (TextUtils.isEmpty(appId)) {
            MeasurementContext measurementContext = this.owner;
            MeasurementStorage storage = measurementContext.storage;
            if (storage != null) {
                Logger partition = storage.partition;
                MeasurementStorage.ensureInitialized(partition);
                partition.warnings.log(name, "AppId not known when logging event");
            }
            return;
        }
        // The task holds this forwarder plus the raw arguments; the bundle is passed along as
        // given.
        this.owner.getExecutor().post(new EventTask(this, appId, name, bundle));
    }

    @Override
    public void onUploadComplete(String appId, int status, IOException error, byte[] response, Map headers) {
        this.owner.handleUpload(appId, status, error, response, headers);
    }
}
