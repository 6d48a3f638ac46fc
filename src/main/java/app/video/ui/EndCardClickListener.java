/*
 * Handles a click on the close control. It first reports two click metrics and swallows any
 * failure, then decides how to close from owner flags. Both branches check the same campaign
 * template condition, which sends code 2 with close data instead of closing the view. With the
 * reward alert enabled, a close that is not yet allowed sends code 123 and leaves the view open.
 */
package app.video.ui;

import adview.VideoAdView;

import android.view.View;

public final class EndCardClickListener implements View.OnClickListener {

    public final VideoAdView owner;

    public EndCardClickListener(VideoAdView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // Reporting is wrapped so that a metrics failure cannot stop the close handling below.
        try {
            var metrics = new com.mbridge.msdk.foundation.same.report.metrics.MetricsParams();
            metrics.a("type", 1);
            var owner = this.owner;
            com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b().a("2000152", metrics);
            com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b().a("2000148", owner.campaign, metrics);
        } catch (Exception e) {
            if (com.mbridge.msdk.MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        var owner = this.owner;
        if (owner.rewardAlertEnabled) {
            // closeClicked is set before any branch, so the click is recorded even when the view
            // stays open.
            owner.closeClicked = true;
            if (owner.campaign != null && owner.campaign.getRewardTemplateMode() != null && owner.campaign.getRewardTemplateMode().f() == 5002010 && owner.playbackFinished) {
                if (owner.notifyListener != null) {
                    owner.closeNotified = true;
                    owner.notifyListener.a(2, owner.buildCloseData(true));
                }
                return;
            }
            if (!owner.closeAllowed) {
                if (owner.notifyListener != null) {
                    owner.notifyListener.a(123, "");
                }
                return;
            }
            owner.closeView();
            return;
        }
        if (owner.campaign != null && owner.campaign.getRewardTemplateMode() != null && owner.campaign.getRewardTemplateMode().f() == 5002010 && owner.playbackFinished) {
            if (owner.notifyListener != null) {
                owner.closeNotified = true;
                owner.notifyListener.a(2, owner.buildCloseData(true));
            }
            return;
        }
        owner.closeView();
        return;
    }
}
