// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's JS common layer (bundled SDK, no registry serves it).
// No web view and no network: a click is answered with a mock redirection that starts and finishes at once.
package com.smartdigimkt.jscommon;

import android.app.Activity;
import android.content.Context;

import com.smartdigimkt.model.Campaign;

public class JsCommon {
    public Campaign campaign;
    public Context context;
    public Activity activity;
    public TrackingCallbacks.Listener trackingListener;
    public boolean closed;
    public int clicks;
    public String lastClickData;

    public JsCommon(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTrackingListener(TrackingCallbacks.Listener listener) {
        this.trackingListener = listener;
    }

    public void close() {
        closed = true;
    }

    public void click(int type, String data) {
        clicks++;
        lastClickData = data;
        TrackingCallbacks.Listener listener = trackingListener;
        if (listener != null) {
            listener.onAdClicked(campaign, false);
            listener.onRedirectionStarted(campaign, data);
            listener.onFinishRedirection(campaign, data);
        }
    }
}
