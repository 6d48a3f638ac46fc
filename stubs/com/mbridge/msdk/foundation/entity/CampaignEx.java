// Stands in for the Mintegral SDK's extended campaign (bundled SDK, no registry serves it): plain fields for the
// members the video player UI reads and writes.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    // The reward template of the campaign; f() is its template mode number.
    public static class RewardTemplateMode {
        public int mode;

        public RewardTemplateMode(int mode) {
            this.mode = mode;
        }

        public int f() {
            return mode;
        }
    }

    public RewardTemplateMode rewardTemplateMode;
    public int triggerClickSource;
    public int clickTempSource;
    public int videoEndType = 2;
    public int clickType;
    public String noticeUrl = "";
    public String deepLinkUrl;
    public String clickUrl;
    public String requestId = "";
    public String requestIdNotice = "";
    public boolean mraid;

    public RewardTemplateMode getRewardTemplateMode() {
        return rewardTemplateMode;
    }

    public void setTriggerClickSource(int source) {
        this.triggerClickSource = source;
    }

    public void setClickTempSource(int source) {
        this.clickTempSource = source;
    }

    public int getVideo_end_type() {
        return videoEndType;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setClickURL(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestIdNotice() {
        return requestIdNotice;
    }

    public boolean isMraid() {
        return mraid;
    }
}
