/*
 * Callback object that lets a dynamic view drive RewardVideoHost. One method marks the dynamic
 * stage finished and informs the reward view, and the other switches the host to a supplied
 * campaign or reports an error when none is given.
 */
package videoads;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.dynview.listener.d_2;

import rewardvideo.RewardVideoHost;
import rewardview.RewardView;

public final class EndCardListener implements d_2 {

    public final RewardVideoHost host;

    public EndCardListener(RewardVideoHost host) {
        this.host = host;
    }

    @Override
    public final void a() {
        if (host.dynamicView != null) {
            new com.mbridge.msdk.video.dynview.ui.b_2().b(host.dynamicView, 500L);
        }
        // The flag is set before onDynamicFinished so the host already sees the stage as finished
        // during that call.
        host.dynamicFinished = true;
        host.onDynamicFinished();
        RewardView rewardView = host.rewardView;
        if (rewardView != null) {
            rewardView.onDynamicComplete(host.showMode, host.unitId, host.userId, host.placementId, host.extraData);
        }
    }

    @Override
    public final void a(CampaignEx campaignEx) {
        RewardVideoHost activity = host;
        if (campaignEx != null) {
            if (activity.dynamicView != null) {
                new com.mbridge.msdk.video.dynview.ui.b_2().b(activity.dynamicView, 500L);
            }
            activity.currentCampaign = campaignEx;
            // Show type 2 marks a campaign chosen here, while ListenerForwarder uses 1 for list
            // advances.
            activity.currentCampaign.setShowType(2);
            activity.showCampaign(activity.currentCampaign);
            return;
        }
        activity.handleError("campaign is null");
    }
}
