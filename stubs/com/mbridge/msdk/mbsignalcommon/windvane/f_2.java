// Stand-in for the Mintegral SDK's WindVane JS bridge (obfuscated mbsignalcommon.windvane.f, bundled SDK, no registry serves it): a(webView, event, data) fires an event into the ad page; no ad page is loaded here, so it does nothing.
package com.mbridge.msdk.mbsignalcommon.windvane;

import android.webkit.WebView;

public final class f_2 {
    private static final f_2 instance = new f_2();

    public static f_2 a() {
        return instance;
    }

    public void a(WebView webView, String event, String data) {
    }
}
