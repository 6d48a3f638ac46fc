// Stands in for the Mintegral SDK's web view with a release step (WindVaneWebView, bundled SDK, no registry serves it).
package webview;

import android.content.Context;
import android.webkit.WebView;

public class ReleasableWebView extends WebView {
    public ReleasableWebView(Context context) {
        super(context);
    }

    public void release() {
        destroy();
    }
}
