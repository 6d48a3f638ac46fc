// Stand-in for the Mintegral SDK's reward-video container (MBTempContainer, bundled SDK, no registry serves it; adview.ActivityContainer stands in for its readable copy): the host the app/ads/video callbacks read; plain fields, pause and resume only flip a flag.
package container;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter;
import com.mbridge.msdk.video.bt.module.orglistener.h_2;

public class TempContainer extends FrameLayout {
    // The SDK's video view inside the container, with its player view.
    public static class VideoView extends FrameLayout {
        public View playerView;

        public VideoView(Context context) {
            super(context);
        }
    }

    // Read (and unused) by the SDK's own callbacks where the real container's log tag stood.
    public static int staticValue;

    public CampaignEx campaign;
    public h_2 listener;
    public MetricsReporter metricsReporter;
    public int adFormat;
    public String unitId = "";
    public WebView webView;
    public VideoView mbridgeVideoView;
    public boolean dynamicViewLoaded;
    public boolean campaignReady;
    public boolean paused;

    public TempContainer(Context context) {
        super(context);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public static void handleCampaignReady(TempContainer container) {
        container.campaignReady = true;
    }

    public static boolean isDynamicViewLoaded(TempContainer container) {
        return container.dynamicViewLoaded;
    }

    public static String campaignUnitIdOf(TempContainer container) {
        return container.unitId;
    }
}
