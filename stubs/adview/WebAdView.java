// Stands in for the Mintegral SDK's web end-card view (bundled SDK, no registry serves it): the host of
// app.video.ui.VideoEndReporter. reportVideoEnd() posts the project's reporter; onVideoEnd keeps what it got.
package adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.video.ui.VideoEndReporter;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.signal.factory.JsFactory;

public class WebAdView extends FrameLayout {
    public static int VIEW_FLAGS = 0;

    public CampaignEx campaign;
    public Context context;
    public String adUnitId = "";
    public boolean webviewShown;
    public int videoEndState = -1;
    public JsFactory videoEndSettings;

    // Posted work runs on the main looper even while the view is not attached to a window.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public boolean post(Runnable action) {
        return mainHandler.post(action);
    }

    @Override
    public boolean postDelayed(Runnable action, long delayMillis) {
        return mainHandler.postDelayed(action, delayMillis);
    }

    @Override
    public boolean removeCallbacks(Runnable action) {
        mainHandler.removeCallbacks(action);
        return true;
    }

    public WebAdView(Context context, CampaignEx campaign) {
        super(context);
        this.campaign = campaign;
        this.context = context;
    }

    public void reportVideoEnd(JsFactory settings) {
        post(new VideoEndReporter(this, settings, 0));
    }

    public void onVideoEnd(JsFactory settings, int state) {
        this.videoEndSettings = settings;
        this.videoEndState = state;
    }

    public void webviewshow() {
        webviewShown = true;
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
