// Stands in for the smartdigimkt ad SDK's base web view event handler (bundled SDK, no registry serves it):
// passes every event on to its listener.
package com.smartdigimkt.webview;

import com.smartdigimkt.event.EventListener;

public class BaseWebViewHandler implements EventListener {
    private final EventListener listener;

    public BaseWebViewHandler(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(int code, Object data) {
        if (listener != null) {
            listener.onEvent(code, data);
        }
    }
}
