/*
 * On zoom-in, shows the collapsed view and logs zoom status 1, clears the web view's toolbar
 * margins and resumes the video.
 */
package app.video.ui;

import adview.VideoAdView;

public final class ZoomInListener implements com.mbridge.msdk.mbsignalcommon.commonwebview.CommonWebView.ZoomListener {

    public final VideoAdView owner;

    public ZoomInListener(VideoAdView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void a()
    {
        var owner = this.owner;
        // The zoom metric is sent only when the collapsed view exists.
        if (owner.collapsedView != null) {
            owner.collapsedView.setVisibility(0);
            var metrics = new com.mbridge.msdk.foundation.same.report.metrics.MetricsParams();
            metrics.a("status", 1);
            com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b().a("m_webview_zoom", owner.campaign, metrics);
        }
        if (owner.collapsibleWebView != null) {
            owner.collapsibleWebView.setCustomizedToolBarMarginWidthPixel(0, 0, 0, 0);
        }
        owner.resumeVideo();
    }
}
