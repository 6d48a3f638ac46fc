/*
 * Decides what a tap on the skip control does for an AdView: a playable item with id 5002010 sends
 * event 2, an alert with skipping disallowed sends event 123, and every other case calls onSkip.
 */
package app.overlay;

import android.view.View;

import ads.AdView;

/**
 * Close/skip button click handler for {@link AdView}. For the item with id
 * 5002010 that is playable, event 2 is sent instead of skipping.
 */
public final class SkipClickListener implements View.OnClickListener {

    public final AdView player;

    public SkipClickListener(AdView player) {
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        if (!player.alertShowing) {
            if (player.session != null && player.session.getCurrentItem() != null
                    && player.session.getCurrentItem().getId() == 5002010
                    && player.isPlayable) {
                if (player.listener != null) {
                    player.sent = true;
                    player.listener.send(2,
                            player.buildEventData(player.isPlayable));
                }
                return;
            }
            player.onSkip();
            return;
        }
        // With an alert showing, skipRequested is set before any other check, so it stays true
        // even when the tap ends in event 2 or 123 instead of a skip.
        player.skipRequested = true;
        if (player.session != null && player.session.getCurrentItem() != null
                && player.session.getCurrentItem().getId() == 5002010
                && player.isPlayable) {
            if (player.listener != null) {
                player.sent = true;
                player.listener.send(2,
                        player.buildEventData(player.isPlayable));
            }
            return;
        }
        if (!player.skippable) {
            if (player.listener != null) {
                player.listener.send(123, "");
            }
            return;
        }
        player.onSkip();
    }
}
