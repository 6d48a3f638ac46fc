// Stand-in for the Mintegral SDK's video template container (bundled SDK, no registry serves it): the host VideoRedirectionListener reads; plain fields, closing only flips a flag.
package template;

import android.app.Activity;

import com.smartdigimkt.jscommon.JsVideoModule;

public class VideoTemplateContainer {
    // The open-measurement ad events of the video.
    public interface MediaEvents {
        void adUserInteractionClick();
    }

    public interface VideoListener {
        void onAdClick(boolean rewarded, String placementId, String unitId);
    }

    public MediaEvents mediaEvents;
    public VideoListener videoListener;
    public String unitId = "";
    public String placementId = "";
    public boolean isInContainer;
    public boolean closed;
    public Activity activity;
    private final JsVideoModule jsVideoModule = new JsVideoModule();

    public JsVideoModule getJSVideoModule() {
        return jsVideoModule;
    }

    public void closeContainer() {
        closed = true;
    }

    public static String placementIdOf(VideoTemplateContainer container) {
        return container.placementId;
    }

    public static String unitIdOf(VideoTemplateContainer container) {
        return container.unitId;
    }

    public static Activity activityOf(VideoTemplateContainer container) {
        return container.activity;
    }

    public static Activity hostActivityOf(VideoTemplateContainer container) {
        return container.activity;
    }
}
