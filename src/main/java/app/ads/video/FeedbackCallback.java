/*
 * Acts as a two-mode callback for a TempContainer, where the index chosen at construction decides
 * what a() does. In the sizes mode, a() gathers the dimensions of the container, web view, video
 * view and player view as WIDTHxHEIGHT strings and sends them under a fixed event key. In the
 * other mode, a() pauses the container, and close() or a(String) resume it. Each of these three
 * builds a small JSON status, Base64-encodes it and sends it to the web view as
 * onFeedbackAlertStatusNotify.
 */
package app.ads.video;

import android.util.Base64;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.SdkLog;

import container.TempContainer;

import org.json.JSONObject;

public final class FeedbackCallback implements com.mbridge.msdk.video.dynview.listener.f_2, com.mbridge.msdk.foundation.feedback.a_2 {
    public final TempContainer owner;
    public final int index;

    public FeedbackCallback(TempContainer owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void a() {
        switch (index) {
            case 0:
                int i = TempContainer.staticValue;

                try {
                    com.mbridge.msdk.foundation.same.report.metrics.MetricsParams tracker = new com.mbridge.msdk.foundation.same.report.metrics.MetricsParams();
                    // Sizes read like "720x1280". Each view entry is added only when that view
                    // exists, and the player view is checked only inside a non-null video view.
                    tracker.a("temp_container", owner.getWidth() + "x" + owner.getHeight());

                    if (owner.webView != null) {
                        tracker.a("web_view", owner.webView.getWidth() + "x" + owner.webView.getHeight());
                    }

                    if (owner.mbridgeVideoView != null) {
                        tracker.a("mbridge_video_view", owner.mbridgeVideoView.getWidth() + "x" + owner.mbridgeVideoView.getHeight());

                        if (owner.mbridgeVideoView.playerView != null) {
                            tracker.a("player_view", owner.mbridgeVideoView.playerView.getWidth() + "x" + owner.mbridgeVideoView.playerView.getHeight());
                        }
                    }

                    // Without a metrics reporter the gathered sizes are dropped. Any exception
                    // here is printed only when DEBUG is set.
                    if (owner.metricsReporter != null) {
                        owner.metricsReporter.a("2000136", tracker);
                    }
                } catch (Exception e) {
                    if (MBridgeConstans.DEBUG) {
                        e.printStackTrace();
                    }
                }

                return;
                
            default:
                owner.onPause();

                // Starts empty so that, if the JSON step throws, an empty string is still encoded
                // and sent.
                String status = "";

                try {
                    JSONObject jsonObject = new JSONObject();
                    // Status 1 marks the alert as opened. It is added only when
                    // SdkController.m().d() is non-null; otherwise "{}" is sent.
                    if (com.mbridge.msdk.foundation.controller.SdkController.m().d() != null) {
                        jsonObject.put("status", 1);
                    }

                    status = jsonObject.toString();
                } catch (Throwable throwable) {
                    int value = TempContainer.staticValue;
                    SdkLog.b("MBTempContainer", throwable.getMessage(), throwable);
                }

                // Flag 2 is Base64.NO_WRAP, so a status such as {"status":1} is encoded as one
                // unbroken line with no trailing newline.
                status = Base64.encodeToString(status.getBytes(), 2);
                com.mbridge.msdk.mbsignalcommon.windvane.f_2.a().a(owner.webView, "onFeedbackAlertStatusNotify", status);
        }
    }

    @Override
    public void close() {
        // Resumes the container that a() paused and reports status 2, under the same null check
        // and encoding as above.
        owner.onResume();

        String status = "";

        try {
            JSONObject jsonObject = new JSONObject();
            if (com.mbridge.msdk.foundation.controller.SdkController.m().d() != null) {
                jsonObject.put("status", 2);
            }

            status = jsonObject.toString();
        } catch (Throwable throwable) {
            int value = TempContainer.staticValue;
            SdkLog.b("MBTempContainer", throwable.getMessage(), throwable);
        }

        status = Base64.encodeToString(status.getBytes(), 2);

        com.mbridge.msdk.mbsignalcommon.windvane.f_2.a().a(owner.webView, "onFeedbackAlertStatusNotify", status);
    }

    @Override
    public void a(String eventName) {
        // Does the same as close(), resuming the container and sending status 2 whatever eventName
        // is.
        owner.onResume();

        String status = "";

        try {
            JSONObject jsonObject = new JSONObject();
            if (com.mbridge.msdk.foundation.controller.SdkController.m().d() != null) {
                jsonObject.put("status", 2);
            }

            status = jsonObject.toString();
        } catch (Throwable throwable) {
            int value = TempContainer.staticValue;
            SdkLog.b("MBTempContainer", throwable.getMessage(), throwable);
        }

        status = Base64.encodeToString(status.getBytes(), 2);

        com.mbridge.msdk.mbsignalcommon.windvane.f_2.a().a(owner.webView, "onFeedbackAlertStatusNotify", status);
    }
}
