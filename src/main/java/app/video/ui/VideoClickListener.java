/*
 * Dispatches clicks on a VideoAdView by mode: 0 shows the collapsed view and hides the web view
 * container, 1 is the bait click, 2 the video area, 3 the player, and any other value handles the
 * sound toggle. The handlers for modes 1 to 3 set the campaign's click source and forward an event
 * to the owner's notifyListener when one is set.
 */
package app.video.ui;

import adview.VideoAdView;

import android.view.View;

import org.json.JSONObject;

public final class VideoClickListener implements View.OnClickListener {

    public final int mode;

    public final VideoAdView owner;

    public VideoClickListener(
        VideoAdView owner,
        int mode)
    {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    private final void onBaitClick(View view)
    {
        var owner = this.owner;
        if (owner.notifyListener != null) {
            owner.campaign.setTriggerClickSource(2);
            VideoAdView.triggerClick(owner, "bait_click_clicked");
        }
    }

    /**
     * Sends code 1 with a JSON object holding the player's H5 click info; if building that entry
     * fails, the object is sent without it. The interaction tracker and handleVideoClick run
     * whether or not a listener exists.
     */
    private final void onVideoAreaClick(View view)
    {
        var owner = this.owner;
        if (owner.notifyListener != null) {
            var obj = new JSONObject();
            try {
                obj.put(com.mbridge.msdk.foundation.same.SameConstants.CTA_CLICK_INFO, owner.player.buildH5JsonObject(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.campaign.setClickTempSource(1);
            owner.campaign.setTriggerClickSource(2);
            owner.notifyListener.a(1, obj);
        }
        if (owner.interactionTracker != null) {
            try {
                owner.interactionTracker.recordClick();
                com.mbridge.msdk.foundation.tools.SdkLog.a("omsdk", "play video view:  click");
            } catch (Exception e) {
                com.mbridge.msdk.foundation.tools.SdkLog.b("omsdk", e.getMessage());
            }
        }
        owner.handleVideoClick();
    }

    /**
     * Unlike the video area path, the campaign sources are set and m_player_click is sent even
     * when there is no listener.
     */
    private final void onPlayerClick(View view)
    {
        var owner = this.owner;
        owner.campaign.setClickTempSource(1);
        owner.campaign.setTriggerClickSource(2);
        com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b().a("m_player_click", owner.campaign);
        if (owner.notifyListener != null) {
            var obj = new JSONObject();
            try {
                obj.put(com.mbridge.msdk.foundation.same.SameConstants.CTA_CLICK_INFO, owner.player.buildH5JsonObject(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            owner.notifyListener.a(1, obj);
        }
    }

    /**
     * The state comes from the player's current mute: silent gives state 1 and soundState 2, while
     * not silent, or no player, gives state 2 and soundState 1. The state goes to the listener as
     * code 5.
     */
    private final void onMuteClick(View view)
    {
        var metrics = new com.mbridge.msdk.foundation.same.report.metrics.MetricsParams();
        Integer state = 2;
        var owner = this.owner;
        var player = owner.player;
        // mute_state is added to the metrics only when a player exists.
        if (player != null) {
            metrics.a("mute_state", player.isSilent());
            if (owner.player.isSilent()) {
                state = 1;
            }
        }
        if (state.intValue() == 1) {
            owner.soundState = 2;
        } else {
            owner.soundState = 1;
        }
        if (owner.notifyListener != null) {
            owner.notifyListener.a(5, state);
        }
        com.mbridge.msdk.foundation.same.report.metrics.MetricsReporter.b().a("m_sound_click", owner.campaign, metrics);
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode) {
        case 0: {
            var owner = this.owner;
            if (owner.collapsedView != null) {
                owner.collapsedView.setVisibility(0);
            }
            if (owner.webViewContainer != null) {
                owner.webViewContainer.setVisibility(8);
            }
            // A video that has already finished is not resumed when the web view is closed.
            if (!owner.playbackFinished) {
                owner.resumeVideo();
            }
            return;
        }
        case 1: {
            this.onBaitClick(view);
            return;
        }
        case 2: {
            this.onVideoAreaClick(view);
            return;
        }
        case 3: {
            this.onPlayerClick(view);
            return;
        }
        default: {
            this.onMuteClick(view);
            return;
        }
        }
    }
}
