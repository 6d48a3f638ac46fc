package app.anim;

import android.view.View;
import android.view.animation.Animation;

import app.view.DismissRunnable;
import uc.QuizView;

/**
 * Runs the work after an animation ends. Kind 1: the fade-out of a DismissRunnable has ended, so
 * its QuizView is dismissed the same way as the close button.
 */
public final class EndAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Runnable target;

    public EndAnimationListener(int kind, Runnable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any kind other than 1 does nothing.
        if (kind == 1) {
            // Kind 1 needs a DismissRunnable target; any other Runnable throws ClassCastException
            // here.
            QuizView quizView = ((DismissRunnable) target).container;
            // The view is marked inactive before it is hidden and emptied.
            quizView.active = false;
            quizView.setVisibility(View.GONE);
            quizView.removeAllViews();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
