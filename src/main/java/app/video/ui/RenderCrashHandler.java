/*
 * A WebViewClient that ignores page-finish and load errors and acts only when the renderer process
 * is gone: it logs, detaches the WebView from its parent and frees it.
 */
package app.video.ui;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import webview.ReleasableWebView;

public final class RenderCrashHandler extends android.webkit.WebViewClient {

    @Override
    public final void onPageFinished(
        WebView view,
        String url)
    {
        return;
    }

    @Override
    public final void onReceivedError(
        WebView view,
        WebResourceRequest request,
        WebResourceError error)
    {
        return;
    }

    @Override
    public final boolean onRenderProcessGone(
        WebView view,
        RenderProcessGoneDetail detail)
    {
        com.mbridge.msdk.foundation.tools.SdkLog.b("MBridgeBaseView", "WebView called onRenderProcessGone");
        if (view != null) {
            // Any failure during teardown is only logged, so the callback still returns true.
            try {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
                // A ReleasableWebView is freed through its own release method; any other WebView
                // is destroyed directly.
                if (view instanceof ReleasableWebView) {
                    ((ReleasableWebView)view).release();
                } else {
                    view.destroy();
                }
            } catch (Throwable e) {
                com.mbridge.msdk.foundation.tools.SdkLog.b("MBridgeBaseView", e.getMessage());
            }
        }
        // Returning true tells WebView the loss has been handled, so the app process is not killed
        // along with the renderer.
        return true;
    }
}
