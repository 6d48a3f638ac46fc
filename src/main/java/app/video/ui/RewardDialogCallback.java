/*
 * One callback object implements several listener interfaces for a VideoAdView, covering the
 * close-confirm dialog, the reward popup, image loading and player pause and resume. The mode
 * field matters only in a(): mode 3 runs the close-dialog flow and any other mode pauses the
 * video. Most paths update flags on the owner, resume playback and report an outcome, so the
 * owner's state fields tie these callbacks together.
 */
package app.video.ui;

import adview.VideoAdView;

import android.graphics.Bitmap;

import playerapi.PlayerCallback;

public final class RewardDialogCallback implements com.mbridge.msdk.foundation.same.image.c_2, com.mbridge.msdk.dycreator.baseview.rewardpopview.AcquireRewardPopViewBehaviourListener, PlayerCallback, com.mbridge.msdk.widget.dialog.b_2, com.mbridge.msdk.foundation.feedback.a_2 {

    public final int mode;

    public final VideoAdView owner;

    public RewardDialogCallback(
        VideoAdView owner,
        int mode)
    {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    private final void onCloseDialog()
    {
        var owner = this.owner;
        owner.alertShowing = false;
        owner.closeConfirmed = true;
        owner.setShowingAlertViewCover(false);
        com.mbridge.msdk.foundation.same.report.j_2.a(owner.context, owner.campaign, owner.alertInfo, owner.adUnitId, 1, 1, 1);
        if (owner.rewardAlertEnabled && owner.rewardType == com.mbridge.msdk.foundation.same.a_2.H) {
            var top = owner.notifyListener;
            if (top != null) {
                owner.closeNotified = true;
                top.a(2, owner.buildCloseData(owner.playbackFinished));
                return;
            }
            return;
        }
        if (owner.rewardAlertEnabled && owner.rewardType == com.mbridge.msdk.foundation.same.a_2.I) {
            owner.resumeVideo();
            return;
        }
        var top = owner.notifyListener;
        if (top != null) {
            owner.closeNotified = true;
            top.a(2, "");
            return;
        }
    }

    @Override
    public void a()
    {
        switch (mode) {
        case 3:
            this.onCloseDialog();
            return;
        default:
            int i = VideoAdView.VIEW_FLAGS;
            this.owner.pauseVideo();
            return;
        }
    }

    @Override
    public void a(String p0)
    {
        int i = VideoAdView.VIEW_FLAGS;
        owner.resumeVideo();
    }

    @Override
    public void b()
    {
        var owner = this.owner;
        owner.alertShowing = false;
        owner.setShowingAlertViewCover(false);
        if (owner.rewardAlertEnabled) {
            int type = owner.rewardType;
            if (type == com.mbridge.msdk.foundation.same.a_2.I || type == com.mbridge.msdk.foundation.same.a_2.H) {
                owner.alertCancelled = true;
                var top = owner.notifyListener;
                if (top != null) {
                    top.a(124, "");
                }
                owner.endRequested = true;
                owner.finishPlayback();
            }
        }
        owner.resumeVideo();
        com.mbridge.msdk.foundation.same.report.j_2.a(owner.context, owner.campaign, owner.alertInfo, owner.adUnitId, 1, 0, 1);
    }

    @Override
    public void c()
    {
        return;
    }

    @Override
    public void close()
    {
        int i = VideoAdView.VIEW_FLAGS;
        owner.resumeVideo();
    }

    @Override
    public void onFailedLoad(String message, String url)
    {
        com.mbridge.msdk.foundation.tools.p0_2.b("MBridgeBaseView", message);
    }

    @Override
    public void onOutOfContentClicked(float x, float y)
    {
        var top = owner.containerListener;
        if (top != null) {
            top.a(105, "");
        }
    }

    @Override
    public void onReceivedFail(String failedMsg)
    {
        var owner = this.owner;
        owner.rewardPopupShowing = false;
        // The cover is cleared only when the util check passes; resume and reporting happen either
        // way.
        if (com.mbridge.msdk.util.b_2.b()) {
            owner.setCover(false);
        }
        owner.resumeVideo();
        com.mbridge.msdk.foundation.same.report.j_2.a(owner.campaign, owner.adUnitId, owner.rewardPopupInfo, 2, failedMsg);
    }

    @Override
    public void onReceivedSuccess(int time)
    {
        var owner = this.owner;
        owner.rewardPopupShowing = false;
        if (com.mbridge.msdk.util.b_2.b()) {
            owner.setCover(false);
        }
        // Completion time is the total duration minus the reported time: a total of 30 and a time
        // of 10 store 20 on the campaign and send it with code 130.
        int complete = VideoAdView.totalDurationOf(owner) - time;
        owner.campaign.setVideoCompleteTime(complete);
        owner.resumeVideo();
        var top = owner.notifyListener;
        if (top != null) {
            top.a(130, complete);
        }
        com.mbridge.msdk.foundation.same.report.j_2.a(owner.campaign, owner.adUnitId, owner.rewardPopupInfo, 1, "");
    }

    @Override
    public void onSuccessLoad(Bitmap bitmap, String url)
    {
        // Work on the bitmap goes to the thread pool only for a live, unrecycled bitmap when a
        // background view exists. A null bitmap ends the call silently, and any throwable ends it
        // with a log line.
        try {
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    if (owner.backgroundView != null) {
                        var task = new BitmapTask(this, 1, bitmap);
                        com.mbridge.msdk.foundation.same.threadpool.a_2.a().execute(task);
                        return;
                    }
                }
                return;
            }
        } catch (Throwable e) {
            com.mbridge.msdk.foundation.tools.p0_2.b("MBridgeBaseView", e.getMessage());
            return;
        }
    }
}
