package app.container;

import com.smartdigimkt.config.DebugConfig;
import com.smartdigimkt.js.JsCallback;
import com.smartdigimkt.model.Campaign;

/**
 * Forwards JS show-fail and close notifications to the Campaign in callback, passing only the url;
 * status and message are not used, and a null callback or any exception thrown by the campaign is
 * swallowed.
 */
public final class JsCallbackBridge extends JsCallback {
    public Campaign callback;

    @Override
    public void onLoaded() {
        if (DebugConfig.enabled) {
        }
    }

    @Override
    public void onShowFailed(int status, String errorMessage, String url) {
        if (DebugConfig.enabled) {
        }
        try {
            // callback is a public field set from outside; until it is set, both methods do
            // nothing.
            if (callback != null) {
                callback.setShowFailInfo(url);
            }
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                e.getMessage();
            }
        }
    }

    @Override
    public void onClosed(String url) {
        if (DebugConfig.enabled) {
        }
        try {
            if (callback != null) {
                callback.setCloseInfo(url);
            }
        } catch (Exception e) {
            if (DebugConfig.enabled) {
                e.getMessage();
            }
        }
    }
}
