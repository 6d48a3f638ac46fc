package app.overlay;

import com.smartdigimkt.event.EventListener;
import com.smartdigimkt.webview.BaseWebViewHandler;
import ads.AdActivity;

/**
 * WebView event handler for {@link AdActivity}. On event 100 it shows the
 * WebView and refreshes the activity's configuration; everything is first
 * passed on to the base {@link BaseWebViewHandler}.
 */
public final class WebViewEventHandler extends BaseWebViewHandler {

    /** Event code after which the WebView is shown. */
    private static final int SHOW_WEBVIEW = 100;

    public final AdActivity activity;

    public WebViewEventHandler(AdActivity activity, EventListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public final void onEvent(int code, Object data) {
        // The base handler sees every event first, including 100, before the activity reacts.
        super.onEvent(code, data);
        if (code == SHOW_WEBVIEW) {
            activity.webviewshow();
            // Re-applying the current configuration after showing the WebView lets the activity
            // lay it out as if the configuration had just changed.
            activity.onConfigurationChanged(activity.getResources().getConfiguration());
        }
    }
}
