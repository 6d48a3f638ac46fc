// Readable stand-in for the Mintegral SDK's forwarding module listener (obfuscated video.module.listener.impl.i in
// the SDK, which no registry serves): passes every event on to the wrapped listener.
package com.mbridge.msdk.video.module.listener;

import adview.NotifyListener;

public class ForwardingNotifyListener implements NotifyListener {
    public final NotifyListener listener;

    public ForwardingNotifyListener(NotifyListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int code, Object data) {
        if (listener != null) {
            listener.a(code, data);
        }
    }
}
