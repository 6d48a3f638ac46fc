/*
 * Turns messages from the JS bridge into state changes and listener calls on an ActivityContainer.
 * One instance serves one message set: kind 0 handles ids 100 to 127, and every other kind handles
 * ids 2 to 121. Each branch first passes the message to the superclass, then may copy an
 * alert-window status and completion value from a JSON payload into the container, then dispatches
 * on the id to set completed or videoStarted, fire adListener callbacks, report to eventTracker,
 * or close the ad.
 */
package app.container;

import android.text.TextUtils;

import com.smartdigimkt.constants.Constants;
import com.smartdigimkt.jsbridge.JsMessageListener;
import com.smartdigimkt.model.Campaign;
import com.smartdigimkt.tracking.EventTracker;

import org.json.JSONObject;

import adview.ActivityContainer;
import player.PlayerView;

// Handles JS messages for the container; kind selects which set of messages is handled.
public final class JsMessageHandler extends JsMessageListener {
    public final int kind;
    public final ActivityContainer owner;

    /**
     * Any kind other than 0 goes to the default branch, so only 0 is told apart.
     */
    public JsMessageHandler(ActivityContainer owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public void onJsMessage(int msgId, Object obj) {
        Object arg = obj;
        switch (kind) {
            case 0: {
                ActivityContainer container = owner;
                int i = msgId;
                // The superclass sees every message before any container state changes.
                super.onJsMessage(i, arg);
                try {
                    String text;
                    // The payload may be a JSONObject or a String; any other type makes the cast
                    // throw, and the empty catch swallows it so the id switch below still runs.
                    if (arg instanceof JSONObject) {
                        text = arg.toString();
                    } else {
                        text = (String) arg;
                    }
                    // Parsing is skipped when JS is disabled or the text is null or empty; a
                    // malformed JSON string throws into the empty catch and leaves both fields
                    // unchanged.
                    if (ActivityContainer.isJsEnabled(container) && !TextUtils.isEmpty(text)) {
                        JSONObject jsonObject = new JSONObject(text);
                        // optInt yields 0 for a missing or non-numeric key, so a payload without
                        // type maps to ALERT_STATUS_DEFAULT and completeInfo becomes 0; for
                        // example {"type":3,"complete":1} sets ALERT_STATUS_TYPE_3 and
                        // completeInfo 1.
                        int optInt = jsonObject.optInt("type");
                        int optInt2 = jsonObject.optInt("complete");
                        switch (optInt) {
                            case 2:
                                container.alertWindowStatus = Constants.ALERT_STATUS_TYPE_2;
                                break;
                            case 3:
                                container.alertWindowStatus = Constants.ALERT_STATUS_TYPE_3;
                                break;
                            default:
                                container.alertWindowStatus = Constants.ALERT_STATUS_DEFAULT;
                                break;
                        }
                        container.completeInfo = optInt2;
                    }
                } catch (Exception ignore) {
                }
                switch (i) {
                    case 100:
                        container.adShown = true;
                        // Schedules pendingTask 250 ms later on the container handler before the
                        // show is reported.
                        container.handler.postDelayed(container.pendingTask, 250L);
                        container.adListener.onAdShow();
                        return;
                    case 101:
                    // Ids 101 and 102 both close through the JS common module.
                    case 102:
                        container.getJSCommon().close();
                        return;
                    case 103:
                        // Marks completion first, then closes the ad directly when the campaign
                        // has an H5 end card, and otherwise asks JS common to close.
                        container.completed = true;
                        if (container.campaign.hasH5EndCard()) {
                            ActivityContainer.closeAd(container);
                        } else {
                            container.getJSCommon().close();
                        }
                        return;
                    case 104:
                        ActivityContainer.closeAd(container);
                        return;
                    case 105:
                        container.getJSCommon().click(1, arg != null ? arg.toString() : "");
                        return;
                    case 120:
                        container.adListener.onEndcardShow();
                        // The listener is always notified; eventTracker may be null and is then
                        // skipped.
                        EventTracker tracker = container.eventTracker;
                        if (tracker != null) {
                            tracker.trackEndcardShow();
                            return;
                        }
                        return;
                    case 126:
                        container.adListener.onVideoAdClicked(container.campaign);
                        EventTracker clickTracker = container.eventTracker;
                        if (clickTracker != null) {
                            clickTracker.trackClick();
                            return;
                        }
                        return;
                    case 127:
                        // Id 127 reports the show and the end-card show together, then asks the
                        // container module to show the end card with 100.
                        container.completed = true;
                        container.adListener.onAdShow();
                        container.adListener.onEndcardShow();
                        EventTracker showTracker = container.eventTracker;
                        if (showTracker != null) {
                            showTracker.trackEndcardShow();
                        }
                        container.getJSContainerModule().showEndcard(100);
                        return;
                    default:
                        return;
                }
            }
            default: {
                ActivityContainer container = owner;
                int i = msgId;
                super.onJsMessage(i, arg);
                // Here the payload must be a String with exactly these keys; getInt throws on a
                // missing key, and since alertWindowStatus is assigned first, a missing
                // complete_info leaves the new alert status next to the old completeInfo.
                if (ActivityContainer.shouldParseAlertStatus(container)) {
                    try {
                        if (arg instanceof String) {
                            String str2 = (String) arg;
                            if (!TextUtils.isEmpty(str2)) {
                                JSONObject jsonObject2 = new JSONObject(str2);
                                container.alertWindowStatus = jsonObject2.getInt("Alert_window_status");
                                container.completeInfo = jsonObject2.getInt("complete_info");
                            }
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
                switch (i) {
                    case 2:
                    case 11:
                    case 12:
                        // Ids 2, 11 and 12 all stop the video with videoOperate(3) and clear
                        // videoStarted; only 12 runs the start check below.
                        if (i == 12) {
                            try {
                                if (arg instanceof String) {
                                    String message = (String) arg;
                                }
                            } catch (Throwable e2) {
                                e2.getMessage();
                            }
                            // For id 12 before the video started, a zero duration counts as a play
                            // error: onShowFail fires and the ad closes without reaching
                            // videoOperate. Otherwise onAdShow fires unless the campaign uses the
                            // end-card flow, has an end card available, and does not show on video
                            // start.
                            if (!container.videoStarted) {
                                if (ActivityContainer.getVideoInfo(container).getDuration() == 0) {
                                    container.adListener.onShowFail("play error");
                                    container.videoStarted = false;
                                    ActivityContainer.closeAd(container);
                                    return;
                                }
                                Campaign campaign = container.campaign;
                                if (campaign != null && campaign.usesEndcardFlow()) {
                                    if (ActivityContainer.isEndcardAvailable(container)) {
                                        if (container.campaign.showOnVideoStart()) {
                                            container.adListener.onAdShow();
                                        }
                                    } else {
                                        container.adListener.onAdShow();
                                    }
                                } else {
                                    container.adListener.onAdShow();
                                }
                            }
                        }
                        container.getJSVideoModule().videoOperate(3);
                        container.videoStarted = false;
                        return;
                    case 10:
                        // Id 10 marks the video started and applies the same show rule as id 12,
                        // but with isEndcardReady; a null campaign reports nothing.
                        container.videoStarted = true;
                        Campaign currentCampaign = container.campaign;
                        if (currentCampaign != null) {
                            if (currentCampaign.usesEndcardFlow()) {
                                if (ActivityContainer.isEndcardReady(container)) {
                                    if (container.campaign.showOnVideoStart()) {
                                        container.adListener.onAdShow();
                                    }
                                } else {
                                    container.adListener.onAdShow();
                                }
                            } else {
                                container.adListener.onAdShow();
                            }
                        }
                        return;
                    case 16:
                        ActivityContainer.closeAd(container);
                        return;
                    case 17:
                        // Id 17 marks completion and sets the reward status on the player when a
                        // playerView exists.
                        container.completed = true;
                        PlayerView playerView = container.playerView;
                        if (playerView != null) {
                            playerView.setRewardStatus(true);
                            return;
                        }
                        return;
                    case 121:
                        // Id 121 marks completion, reports it to the listener and clears
                        // videoStarted.
                        container.completed = true;
                        container.adListener.onVideoComplete();
                        container.videoStarted = false;
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
