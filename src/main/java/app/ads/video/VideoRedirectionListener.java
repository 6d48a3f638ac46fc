/*
 * Relays click and redirection callbacks from the base listener to the wrapped presenter, always
 * calling the superclass first. A click is reported to the media events object, if present, and
 * then to the video listener with the placement and unit ids. Redirection start goes to t0_2.b,
 * while finish and failure go to t0_2.a. A finished redirection can also close the ad.
 */
package app.ads.video;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.t0_2;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.video.signal.impl.a_2;

import org.json.JSONException;
import org.json.JSONObject;

import template.VideoTemplateContainer;

public final class VideoRedirectionListener extends a_2.a_3 {

    private final VideoTemplateContainer presenter;

    public VideoRedirectionListener(VideoTemplateContainer presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(boolean isRewarded) {
        super.a(isRewarded);
        if (presenter.mediaEvents != null) {
            try {
                presenter.mediaEvents.adUserInteractionClick();
                SdkLog.a("omsdk", "btc adUserInteraction click");
            } catch (Exception e) {
                SdkLog.a("omsdk", e.getMessage());
            }
        }
        presenter.videoListener.onAdClick(isRewarded, VideoTemplateContainer.placementIdOf(presenter), VideoTemplateContainer.unitIdOf(presenter));
    }

    @Override
    public final void onFinishRedirection(Campaign campaign, String url) {
        super.onFinishRedirection(campaign, url);
        t0_2.a(campaign, presenter.unitId);
        if ((campaign != null) && (campaign instanceof CampaignEx)) {
            try {
                CampaignEx campaignEx = (CampaignEx) campaign;
                // If the progress text is not valid JSON, a JSONException skips the close check
                // and is caught below.
                JSONObject videoProgressJSON = new JSONObject(presenter.getJSVideoModule().getCurrentProgress());
                // A missing key yields "", which never matches "1.0". The match is exact text, so
                // "1" or "1.00" would also keep the ad open.
                String videoProgress = videoProgressJSON.optString("progress", "");
                // Leave the ad once a fully played video has finished redirecting
                if (campaignEx.getLinkType() == 3 && campaignEx.getEndcard_click_result() == 2
                        && videoProgress.equals("1.0") && VideoTemplateContainer.activityOf(presenter) != null) {
                    // Inside a container only the container closes. Otherwise the whole host
                    // activity is finished.
                    if (presenter.isInContainer) {
                        presenter.closeContainer();
                    } else {
                        VideoTemplateContainer.hostActivityOf(presenter).finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRedirectionFailed(Campaign campaign, String url) {
        super.onRedirectionFailed(campaign, url);
        t0_2.a(campaign, presenter.unitId);
    }

    @Override
    public final void onStartRedirection(Campaign campaign, String url) {
        super.onStartRedirection(campaign, url);
        t0_2.b(campaign, presenter.unitId);
    }
}
