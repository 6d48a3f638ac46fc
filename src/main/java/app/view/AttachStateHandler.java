/*
 * Attach listener for a QuizView whose mode picks the behaviour. Mode 0 runs an entry animation on
 * the attached view and cancels it on detach. Any other mode makes the QuizView long-clickable and
 * installs its touch listener on attach, and does nothing on detach.
 */
package app.view;

import app.anim.FadeOutListener;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import uc.QuizView;

public final class AttachStateHandler implements View.OnAttachStateChangeListener {
    public final int mode;
    public final QuizView container;

    public AttachStateHandler(QuizView quizView, int mode) {
        this.mode = mode;
        this.container = quizView;
    }

    private final void animateIn(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int mode = this.mode;
        QuizView quizView = this.container;
        switch (mode) {
            case 0:
                int durationMs = QuizView.durationMs;
                // Type 2 is relative to the parent and type 1 is relative to the view itself. So
                // the view slides from its own place to 80% of the parent width on x, while y
                // stays put.
                Animation translateAnimation = new TranslateAnimation(2, 0.0f, 2, 0.8f, 1, 0.0f, 1, 0.0f);
                translateAnimation.setDuration(1000L);
                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(1000L);
                // Passing true makes the slide and the fade-in share one interpolator; each of
                // them lasts 1000 ms.
                quizView.entryAnimation = new AnimationSet(true);
                quizView.entryAnimation.addAnimation(translateAnimation);
                quizView.entryAnimation.addAnimation(alphaAnimation);
                Animation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation2.setDuration(1000L);
                alphaAnimation2.setAnimationListener(new FadeOutListener(view, quizView.entryAnimation, 1));
                // Each animation gets a FadeOutListener that holds the view and the other
                // animation, which ties the one-second entry and the one-second fade-out to each
                // other.
                quizView.entryAnimation.setAnimationListener(new FadeOutListener(view, alphaAnimation2, 1));
                view.startAnimation(quizView.entryAnimation);
                return;
            default:
                quizView.setLongClickable(true);
                quizView.setOnTouchListener(quizView.touchListener);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.mode == 0) {
            Animation animation = this.container.entryAnimation;
            // Guards against a detach that happens before any entry animation was created.
            if (animation != null) {
                animation.cancel();
            }
        }
    }
}
