/*
 * Receives tracking events for one ActivityContainer and reflects them in its handler tasks,
 * redirect flags and listeners. A finished load cancels loadTimeoutTask and schedules pendingTask
 * after 250 ms, while readiness cancels connectTimeoutTask. The end or failure of a redirection
 * sets redirectionDone and resets the redirect state, and errors go to container.fail with the
 * same code and message.
 */
package app.container;

import com.smartdigimkt.entity.CampaignBase;
import com.smartdigimkt.jscommon.TrackingCallbacks;
import com.smartdigimkt.model.Campaign;
import com.smartdigimkt.tracking.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

import adview.ActivityContainer;

// Tracking listener for the container: load callbacks restart or cancel the
// container's scheduled tasks, redirection results may close the ad.
public final class RedirectWebClient extends TrackingCallbacks.DefaultListener {
    public final ActivityContainer owner;

    public RedirectWebClient(ActivityContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        ActivityContainer container = this.owner;
        container.handler.removeCallbacks(container.loadTimeoutTask);
        container.handler.postDelayed(container.pendingTask, 250L);
    }

    @Override
    public void onReady() {
        super.onReady();
        ActivityContainer container = this.owner;
        if (container.handler != null) {
            container.handler.removeCallbacks(container.connectTimeoutTask);
        }
    }

    @Override
    public void onFinishRedirection(CampaignBase campaignBase, String str) {
        super.onFinishRedirection(campaignBase, str);
        ActivityContainer container = this.owner;
        container.redirectionDone = true;
        ActivityContainer.resetRedirect(container);
        if (campaignBase != null && (campaignBase instanceof Campaign)) {
            try {
                Campaign finishAd = (Campaign) campaignBase;
                // Progress comes back as a JSON string; a missing progress key gives an empty
                // string, and a malformed string throws JSONException, which is printed and leaves
                // the ad open.
                String videoInfo = container.getJSVideoModule().getCurrentProgress();
                String optString = new JSONObject(videoInfo).optString("progress", "");
                // The ad closes only when the end screen type is 3, the redirect mode is 2,
                // progress is exactly the string "1.0" and a current ad exists; for example "1" or
                // "0.99" does not match. A finishable container closes the ad, otherwise its
                // activity is finished.
                if (finishAd.getEndScreenType() == 3) {
                    if (finishAd.getRedirectMode() == 2 && optString.equals("1.0") && ActivityContainer.getCurrentAd(container) != null) {
                        if (ActivityContainer.isFinishable(container)) {
                            ActivityContainer.closeAd(container);
                            return;
                        } else {
                            ActivityContainer.getContainerActivity(container).finish();
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRedirectionFailed(CampaignBase campaignBase, String str) {
        ActivityContainer container = this.owner;
        super.onRedirectionFailed(campaignBase, str);
        // Failure resets the redirect state just like a finished redirection, but skips the
        // progress check, so the ad stays open.
        ActivityContainer.resetRedirect(container);
        container.redirectionDone = true;
    }

    @Override
    public void onRedirectionStarted(Campaign campaign, String str) {
        super.onRedirectionStarted(campaign, str);
        ActivityContainer.onRedirectDone(this.owner);
    }

    @Override
    public void onAdClicked(Campaign campaign, boolean z) {
        super.onAdClicked(campaign, z);
        ActivityContainer container = this.owner;
        // Reports the click to adListener first, then to eventTracker when one is set.
        container.adListener.onVideoAdClicked(campaign);
        EventTracker tracker = container.eventTracker;
        if (tracker != null) {
            tracker.trackClick();
        }
    }

    @Override
    public void onError(int i, String str) {
        super.onError(i, str);
        this.owner.fail(i, str);
    }
}
