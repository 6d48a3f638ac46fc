package app.anim;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the next animation on the view when the current one ends (kind 1), so an entry and a
 * fade-out can follow each other.
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public final View view;
    public final Animation next;
    public final int kind;

    public FadeOutListener(View view, Animation next, int kind) {
        this.view = view;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only kind 1 chains. A null next ends the sequence on the current animation.
        if (kind == 1 && next != null) {
            // The next animation runs on the same view and replaces the one that just ended.
            view.startAnimation(next);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
