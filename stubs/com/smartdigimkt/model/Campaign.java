// Stands in for the Mintegral (renamed com.smartdigimkt) SDK's campaign model (bundled SDK, no registry serves it):
// plain fields for the members the reward-video container reads and writes.
package com.smartdigimkt.model;

import com.smartdigimkt.entity.CampaignBase;

public class Campaign extends CampaignBase {
    public String showFailInfo;
    public String closeInfo;
    public boolean h5EndCard;
    public boolean endcardFlow;
    public boolean showOnVideoStart;
    public int endScreenType;
    public int redirectMode;
    /** Ad space type; 2 is the space whose banner is shown without padding or fade. */
    public int adSpaceT;

    public int getAdSpaceT() {
        return adSpaceT;
    }

    public void setShowFailInfo(String url) {
        this.showFailInfo = url;
    }

    public void setCloseInfo(String url) {
        this.closeInfo = url;
    }

    public boolean hasH5EndCard() {
        return h5EndCard;
    }

    public boolean usesEndcardFlow() {
        return endcardFlow;
    }

    public boolean showOnVideoStart() {
        return showOnVideoStart;
    }

    public int getEndScreenType() {
        return endScreenType;
    }

    public int getRedirectMode() {
        return redirectMode;
    }
}
