/*
 * Runnable for a QuizView. Mode 0 is a one-second countdown that closes the view when it reaches
 * zero. Any other mode fades the view out over 300 ms.
 */
package app.view;

import app.anim.EndAnimationListener;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.smartdigimkt.i3.Tracker;
import uc.QuizView;

public final class DismissRunnable implements Runnable {
    public final int mode;
    public final QuizView container;

    public DismissRunnable(QuizView quizView, int mode) {
        this.mode = mode;
        this.container = quizView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        QuizView quizView = this.container;
        switch (mode) {
            case 0:
                int remaining = quizView.remainingSeconds;
                // Starting from 3, the runs go 3 to 2, 2 to 1 and 1 to 0. The fourth run, about
                // three seconds after the first, dismisses the view.
                if (remaining > 0) {
                    int next = remaining - 1;
                    quizView.remainingSeconds = next;
                    quizView.postDelayed(quizView.countdownTask, 1000L);
                    return;
                } else {
                    Tracker tracker = quizView.config.tracker;
                    if (tracker != null) {
                        tracker.track("Auto dismissed");
                    }
                    quizView.active = false;
                    quizView.setVisibility(8);
                    quizView.removeAllViews();
                    return;
                }
            default:
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(300L);
                alphaAnimation.setAnimationListener(new EndAnimationListener(1, this));
                quizView.startAnimation(alphaAnimation);
                return;
        }
    }
}
