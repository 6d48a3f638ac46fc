/*
 * On zoom-out, hides the collapsed view and logs zoom status 2, sets the toolbar top margin from
 * the owner's toolbarTopMargin and pauses the video.
 */
package app.video.ui;

import adview.VideoAdView;

public final class ZoomOutListener implements com.mbridge.msdk.mbsignalcommon.commonwebview.CommonWebView.ZoomListener {

    public final VideoAdView owner;

    public ZoomOutListener(VideoAdView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void a()
    {
        var owner = this.owner;
        if (owner.collapsedView != null) {
            owner.collapsedView.setVisibility(8);
            var metrics = new com.mbridge.msdk.foundation.same.report.metrics.MetricsParams();
            metrics.a("status", 2);
            com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b().a("m_webview_zoom", owner.campaign, metrics);
        }
        if (owner.collapsibleWebView != null) {
            // Only the top margin is set; left, right and bottom stay at zero, the reverse of the
            // zoom-in reset.
            owner.collapsibleWebView.setCustomizedToolBarMarginWidthPixel(0, owner.toolbarTopMargin, 0, 0);
        }
        owner.pauseVideo();
    }
}
