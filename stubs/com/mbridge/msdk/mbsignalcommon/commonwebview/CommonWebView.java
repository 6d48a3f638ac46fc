// Stands in for the Mintegral SDK's common web view (bundled SDK, no registry serves it); ZoomListener is the
// readable name of its obfuscated zoom callback (CommonWebView.h).
package com.mbridge.msdk.mbsignalcommon.commonwebview;

import android.content.Context;
import android.webkit.WebView;

public class CommonWebView extends WebView {
    public interface ZoomListener {
        void a();
    }

    public CommonWebView(Context context) {
        super(context);
    }
}
