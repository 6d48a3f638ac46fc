package app.overlay;

import android.view.View;

import ads.AdView;

/**
 * Timer callbacks for {@link AdView}, chosen by the {@code mode} flag:
 * <ul>
 *   <li><b>mode 0</b>: hide the close button (null-safe).</li>
 *   <li><b>mode 1</b>: countdown tick — calls {@code onCountdownEnd()} and
 *       removes itself when the counter reaches zero.</li>
 *   <li><b>any other mode</b>: allow closing.</li>
 * </ul>
 */
public final class CountdownTask implements Runnable {

    public final int mode;
    public final AdView host;

    public CountdownTask(AdView host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                hideCloseButton();
                break;
            case 1:
                countdownTick();
                break;
            default:
                enableCloseButton();
                break;
        }
    }

    /** Mode 0 — hide the close button. */
    private void hideCloseButton() {
        if (host.closeButton != null) {
            host.closeButton.setVisibility(View.GONE);
        }
    }

    /** Mode 1 — decrement countdown and reschedule or finish. */
    private void countdownTick() {
        // Reaching zero ends the countdown and stops further ticks; otherwise it counts down once
        // per second by reposting the host's countdown runnable.
        if (host.countdown <= 0) {
            host.onCountdownEnd();
            // Removing pending callbacks guards against a duplicate post still queued from an
            // earlier tick.
            host.removeCallbacks(host.countdownRunnable);
            return;
        }
        host.countdown--;
        host.postDelayed(host.countdownRunnable, 1000L);
    }

    /** Other modes — mark the ad as closable. */
    private void enableCloseButton() {
        host.canClose = true;
    }
}
