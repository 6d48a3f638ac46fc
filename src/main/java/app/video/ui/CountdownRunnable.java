/*
 * One Runnable type does three jobs on a VideoAdView, chosen by mode: 0 marks the owner's delay as
 * passed, 1 hides the overlay view, and any other value drives a countdown that reposts the
 * owner's countdownTask every second until countdownSeconds reaches zero.
 */
package app.video.ui;

import adview.VideoAdView;

public final class CountdownRunnable implements Runnable {

    public final int mode;

    public final VideoAdView owner;

    public CountdownRunnable(
        VideoAdView owner,
        int mode)
    {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (mode) {
        case 0: {
            this.owner.delayPassed = true;
            return;
        }
        case 1: {
            var owner = this.owner;
            if (owner.overlayView != null) {
                // 8 is View.GONE, so the overlay stops taking space as well as being hidden.
                owner.overlayView.setVisibility(8);
            }
            return;
        }
        default: {
            // Ticks once per second until the countdown reaches zero.
            var owner = this.owner;
            int temp = owner.countdownSeconds;
            var task = owner.countdownTask;
            // With countdownSeconds at 3, the runs at 3, 2 and 1 decrement and repost; the fourth
            // run sees 0, calls onCountdownFinished and removes pending callbacks.
            if (temp <= 0) {
                owner.onCountdownFinished();
                owner.removeCallbacks(task);
                return;
            } else {
                owner.countdownSeconds = temp - 1;
                owner.postDelayed(task, 1000L);
                return;
            }
        }
        }
    }
}
