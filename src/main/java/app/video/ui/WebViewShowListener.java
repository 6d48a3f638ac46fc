/*
 * Wraps another notify listener, forwarding every event to it first and then acting on code 100.
 * For that code, the owner shows its web view, reapplies its current configuration and sends a
 * report entry. The entry is built from the campaign's request ids and id and flagged by whether
 * the campaign is MRAID.
 */
package app.video.ui;

import adview.WebAdView;

public final class WebViewShowListener extends com.mbridge.msdk.video.module.listener.ForwardingNotifyListener {

    public final WebAdView owner;

    public WebViewShowListener(
        WebAdView owner,
        adview.NotifyListener listener)
    {
        super(listener);
        this.owner = owner;
    }

    @Override
    public final void a(
        int code,
        Object data)
    {
        // Forwarding comes first, so the wrapped listener sees code 100 before the show work runs.
        super.a(code, data);
        if (code == 100) {
            var owner = this.owner;
            owner.webviewshow();
            owner.onConfigurationChanged(owner.getResources().getConfiguration());
            var entry = new com.mbridge.msdk.foundation.entity.ReportEntry();
            entry.n(owner.campaign.getRequestId());
            entry.o(owner.campaign.getRequestIdNotice());
            entry.b(owner.campaign.getId());
            entry.b(owner.campaign.isMraid() ? com.mbridge.msdk.foundation.entity.ReportEntry.N : com.mbridge.msdk.foundation.entity.ReportEntry.O);
            com.mbridge.msdk.foundation.same.report.ReportSender.d(entry, owner.context, owner.adUnitId);
        }
    }
}
