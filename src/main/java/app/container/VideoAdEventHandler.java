/*
 * Handles JS messages for one campaign shown in an ActivityContainer's activity. Each message
 * first gives the container's JS common module the current context, unless it is the application
 * context, and the activity, and marks the container as interacted with. Then the id picks an
 * action: closing the ad, forwarding a click, showing the end card, or reporting clicks to
 * adListener and eventTracker. The superclass receives every message last, after the container has
 * acted.
 */
package app.container;

import android.app.Activity;
import android.content.Context;

import com.smartdigimkt.click.ClickHandler;
import com.smartdigimkt.concurrent.TaskScheduler;
import com.smartdigimkt.jsbridge.JsMessageListener;
import com.smartdigimkt.jscommon.TrackingCallbacks;
import com.smartdigimkt.model.Campaign;
import com.smartdigimkt.tracking.EventTracker;

import adview.ActivityContainer;
import player.VideoPanel;

public final class VideoAdEventHandler extends JsMessageListener {
    public final Campaign ad;
    public final Activity activity;
    public final ActivityContainer owner;

    public VideoAdEventHandler(ActivityContainer owner, Activity activity, Campaign ad) {
        this.owner = owner;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onJsMessage(int msgId, Object obj) {
        Object arg = obj;
        ActivityContainer container = this.owner;
        Context context = container.getContext();
        // When the container's context is the application context, JS common keeps whatever
        // context it already had.
        if (context != null && context != context.getApplicationContext()) {
            container.getJSCommon().setContext(context);
        }
        Activity activity = this.activity;
        if (activity != null) {
            container.getJSCommon().setActivity(activity);
        }
        // Set for every message id, including ones the switch ignores.
        container.interacted = true;
        // i2 stays 1; it is the first argument of each click call.
        int i2 = 1;
        switch (msgId) {
            case 103:
            case 104:
                ActivityContainer.closeAd(container);
                break;
            case 105:
                container.getJSCommon().click(i2, arg != null ? arg.toString() : "");
                break;
            case 106:
                ClickHandler clickHandler = container.clickHandler;
                if (clickHandler != null) {
                    // A ClickHandler, when set, takes the click instead of adListener; the tracker
                    // counts it either way.
                    clickHandler.handleClick(container.clickExtra, this.ad);
                } else {
                    container.adListener.onVideoAdClicked(this.ad);
                }
                EventTracker tracker = container.eventTracker;
                if (tracker != null) {
                    tracker.trackClick();
                }
                // With both an activity and a campaign present, the ad closes 50 ms later through
                // TaskScheduler, after the click has been dispatched.
                if (activity != null && this.ad != null) {
                    TaskScheduler scheduler = TaskScheduler.getInstance();
                    Runnable runnable = () -> ActivityContainer.closeAd(container);
                    scheduler.postDelayed(runnable, 50L);
                }
                break;
            case 108:
                // Id 108 installs a forwarding listener that wraps a new RedirectWebClient before
                // clicking, so the RedirectWebClient callbacks apply to this click.
                container.getJSCommon().setTrackingListener(new TrackingCallbacks.ForwardingListener(container.getJSCommon(), new RedirectWebClient(container)));
                container.getJSCommon().click(i2, arg != null ? arg.toString() : "");
                break;
            case 113:
                container.adListener.onVideoAdClicked(this.ad);
                EventTracker clickTracker = container.eventTracker;
                if (clickTracker != null) {
                    clickTracker.trackClick();
                }
                break;
            case 117:
                // Id 117 passes 4 to the panel's setVisible when a panel exists, then reports the
                // end-card show.
                VideoPanel panel = container.videoPanel;
                if (panel != null) {
                    panel.setVisible(4);
                }
                container.interacted = true;
                container.adListener.onEndcardShow();
                EventTracker showTracker = container.eventTracker;
                if (showTracker != null) {
                    showTracker.trackEndcardShow();
                }
                break;
            case 126:
            case 128:
                container.adListener.onVideoAdClicked(this.ad);
                EventTracker videoClickTracker = container.eventTracker;
                if (videoClickTracker != null) {
                    videoClickTracker.trackClick();
                }
                break;
            case 131:
                // Id 131 notifies adListener only, with no tracker call.
                container.adListener.onVideoAdClicked(this.ad);
                break;
        }
        super.onJsMessage(msgId, arg);
    }
}
