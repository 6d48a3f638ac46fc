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

        // The template's url, the part of the cache keys built from it.
        public String url = "";

        public String e() {
            return url;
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

    public int showType;
    public int showIndex;
    public int videoLength;
    public int videoCompleteTime;
    public String videoUrlEncode = "";
    public int adType;
    public String cmptEntryUrl = "";
    public boolean dynamicView;
    public boolean campaignIsFiltered;
    public int linkType;
    public int endcardClickResult;

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public int getVideoCompleteTime() {
        return videoCompleteTime;
    }

    public void setVideoCompleteTime(int videoCompleteTime) {
        this.videoCompleteTime = videoCompleteTime;
    }

    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }

    public int getAdType() {
        return adType;
    }

    public String getCMPTEntryUrl() {
        return cmptEntryUrl;
    }

    public boolean isDynamicView() {
        return dynamicView;
    }

    public boolean isCampaignIsFiltered() {
        return campaignIsFiltered;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getEndcard_click_result() {
        return endcardClickResult;
    }
}
