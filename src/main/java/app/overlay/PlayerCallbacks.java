/*
 * Turns player and progress callbacks into flag changes on an AdView and numbered events for its
 * listeners. What finish and close do depends on whether an alert is showing and whether it is
 * type A or B; finish, reward and failure all end with onPlaybackDone, and each send is skipped
 * when its listener is null.
 */
package app.overlay;

import com.smartdigimkt.progress.ProgressCallback;
import com.smartdigimkt.player.PlayerListener;
import com.smartdigimkt.constants.Constants;
import ads.AdView;

/**
 * Player and progress callbacks that update the state of {@link AdView}.
 */
public final class PlayerCallbacks implements PlayerListener, ProgressCallback {
    public final AdView player;

    public PlayerCallbacks(AdView player) {
        this.player = player;
    }

    @Override
    public void onProgress(float percent, float position) {
        // Percent and position are not forwarded; every tick sends event 105 with an empty string.
        if (player.progressListener != null) {
            player.progressListener.send(105, "");
        }
    }

    @Override
    public void onFinished() {
        handleFinish();
    }

    @Override
    public void handleFinish() {
        player.loading = false;
        player.setShowingAlertViewCover(false);
        // Only while alert A or B is showing does finishing also send 124, set pendingClose and
        // call finishAd; onPlaybackDone runs in both cases.
        if (player.alertShowing
                && (player.alertType == Constants.STATE_ALERT_A
                || player.alertType == Constants.STATE_ALERT_B)) {
            player.finishedFlag = true;
            if (player.listener != null) {
                player.listener.send(124, "");
            }
            player.pendingClose = true;
            player.finishAd();
        }
        player.onPlaybackDone();
    }

    @Override
    public void onClosed() {
        player.loading = false;
        player.closed = true;
        player.setShowingAlertViewCover(false);
        // Alert B is checked first and returns after sending event 2 with buildEventData; with no
        // alert showing, event 2 carries an empty string.
        if (player.alertShowing && player.alertType == Constants.STATE_ALERT_B) {
            if (player.listener != null) {
                player.sent = true;
                player.listener.send(2, player.buildEventData(player.isPlayable));
            }
            return;
        }
        if (player.alertShowing && player.alertType == Constants.STATE_ALERT_A) {
            player.onPlaybackDone();
            return;
        }
        if (player.listener != null) {
            player.sent = true;
            player.listener.send(2, "");
        }
    }

    @Override
    public void onReward(int position) {
        player.coverShown = false;
        player.setCover(false);
        // The seek target is the host's current position minus the reported one, e.g. 30000 -
        // 10000 = 20000, and that same value goes out with event 130.
        int elapsed = AdView.currentPosition(player) - position;
        player.session.seekTo(elapsed);
        player.onPlaybackDone();
        if (player.listener != null) {
            player.listener.send(130, elapsed);
        }
    }

    @Override
    public void onFailed(String message) {
        player.coverShown = false;
        player.setCover(false);
        player.onPlaybackDone();
    }
}
