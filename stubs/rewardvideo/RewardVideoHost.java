// Stand-in for the Mintegral SDK's reward-video activity (MBRewardVideoActivity, bundled SDK, no registry serves it): the host the videoads listeners read and write; plain fields, and showing a campaign only makes it the current one.
package rewardvideo;

import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.bt.module.orglistener.h_2;

import java.util.List;

import rewardview.RewardView;

public class RewardVideoHost {
    public View dynamicView;
    public boolean dynamicFinished;
    public RewardView rewardView;
    public int showMode;
    public String unitId = "";
    public String userId = "";
    public String placementId = "";
    public String extraData = "";
    public CampaignEx currentCampaign;
    public h_2 rewardListener;
    // The ids of the ad the host shows (MBridgeIds in the SDK), handed to the reward listener.
    public Object adIds;
    public int muteState;
    public List campaigns;
    public int showIndex;
    public int remainingDuration;
    public String lastError;

    public void onDynamicFinished() {
    }

    public void showCampaign(CampaignEx campaign) {
        currentCampaign = campaign;
    }

    public void handleError(String message) {
        lastError = message;
    }

    // No multi-campaign timing here: the campaign's own complete time stands.
    public int computeCompleteTime(int completeTime, int showIndex) {
        return completeTime;
    }
}
