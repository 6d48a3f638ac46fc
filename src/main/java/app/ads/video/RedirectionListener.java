/*
 * Handles redirection, error, signal and click events for a TempContainer. Every method except
 * a(boolean) calls the superclass first; a(boolean) does click tracking before it. Starting a
 * redirect marks the owner and may pause it. Finishing or failing ends the mark, sets
 * redirectionFinished and resumes the owner when pauseOnRedirect is set. On init success the load
 * timeout is cancelled and the hybrid start is queued 250 ms later, while a() cancels the signal
 * timeout.
 */
package app.ads.video;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.p0_2;
import com.mbridge.msdk.out.Campaign;

import container.TempContainer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectionListener extends com.mbridge.msdk.video.signal.impl.a_2.a_3 {
    public final TempContainer owner;

    public RedirectionListener(TempContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void onRedirectionFailed(Campaign campaign, String url) {
        super.onRedirectionFailed(campaign, url);
        // On failure there is no close check; the owner is just unmarked and resumed.
        TempContainer.endRedirect(owner);
        owner.redirectionFinished = true;

        if (owner.pauseOnRedirect) {
            owner.onResume();
        }
    }

    @Override
    public final void onStartRedirection(Campaign campaign, String url) {
        super.onStartRedirection(campaign, url);
        TempContainer.beginRedirect(owner);

        // Pausing here is matched by the resume at the end of onFinishRedirection and of
        // onRedirectionFailed.
        if (owner.pauseOnRedirect) {
            owner.onPause();
        }
    }

    @Override
    public final void onFinishRedirection(Campaign campaign, String url) {
        super.onFinishRedirection(campaign, url);
        owner.redirectionFinished = true;
        TempContainer.endRedirect(owner);

        // The ad closes once a redirect finishes for a link type 3 campaign whose end-card click
        // result is 2 and whose video progress is exactly "1.0", provided a redirect activity
        // exists.
        if (campaign != null && campaign instanceof CampaignEx) {
            try {
                CampaignEx campaignEx = (CampaignEx) campaign;
                String progressString = owner.getJSVideoModule().getCurrentProgress();
                JSONObject jsonObject = new JSONObject(progressString);

                // This is a string comparison, so a progress of "1" or a missing key (which gives
                // the empty default) does not count as complete.
                String progress = jsonObject.optString("progress", "");
                if (campaignEx.getLinkType() == 3 && campaignEx.getEndcard_click_result() == 2 && progress.equals("1.0") && TempContainer.redirectActivityOf(owner) != null) {
                    if (TempContainer.usesCloseHandler(owner)) {
                        TempContainer.handleClose(owner);
                    } else {
                        TempContainer.activityToFinishOf(owner).finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (owner.pauseOnRedirect) {
            owner.onResume();
        }
    }

    @Override
    public final void a(int code, String message) {
        super.a(code, message);
        owner.notifyError(code, message);
    }

    @Override
    public final void a() {
        super.a();

        // Removes the pending signal timeout. Unlike onInitSuccess, this tolerates a null handler.
        if (owner.handler != null) {
            owner.handler.removeCallbacks(owner.signalTimeoutRunnable);
        }
    }

    @Override
    public final void onInitSuccess() {
        super.onInitSuccess();

        p0_2.a("MBTempContainer","receiveSuccess ,start hybrid");

        // The load timeout is cancelled before the hybrid start is queued, so it cannot fire after
        // init has succeeded. The handler must be non-null here.
        owner.handler.removeCallbacks(owner.loadTimeoutRunnable);
        owner.handler.postDelayed(owner.hybridStartRunnable, 250L);
    }

    @Override
    public final void a(boolean paramBoolean) {
        // Click tracking failures are caught, so the superclass call and the listener call below
        // still run.
        if (owner.adEventTracker != null) {
            try {
                owner.adEventTracker.trackClick();
                p0_2.a("omsdk", "mbtc adUserInteraction click");
            } catch (Exception exception) {
                p0_2.b("omsdk", exception.getMessage());
            }
        }

        super.a(paramBoolean);
        owner.listener.a(paramBoolean, TempContainer.clickPlacementIdOf(owner), TempContainer.clickUnitIdOf(owner));
    }
}
