/*
 * A Button with centered text that hands extra drawing to an animator built from a style code, and
 * ties that animator to window attachment. playAnimation records the style and, unless the
 * attached flag is already set, stops any old animator, then builds and starts a new one.
 * onAttachedToWindow replays the recorded style. onDetachedFromWindow stops the animator and
 * clears the flag. Visibility changes pause or resume the animator, and each draw and size change
 * is passed to it after the button's own handling.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

public class AdLoaderBase extends Button {
    public com.smartdigimkt.anim.ButtonAnimator animator;
    /**
     * Zero means no style was requested, so onAttachedToWindow replays nothing.
     */
    public int pendingStyle = 0;
    /**
     * Set by playAnimation rather than onAttachedToWindow and cleared only on detach; while set,
     * further playAnimation calls just update pendingStyle.
     */
    public volatile boolean attached;

    public AdLoaderBase(Context ctx, AttributeSet attrs) {
        super(ctx, attrs, 0);
        setGravity(Gravity.CENTER);
    }

    public final void playAnimation(int style) {
        pendingStyle = style;
        // Only one animation is started until the view is detached again.
        if (!attached) {
            attached = true;
            if (animator != null) {
                animator.stop();
            }
            animator = com.smartdigimkt.anim.ButtonAnimatorFactory.create(style, this);
            animator.start();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // For example, after playAnimation(2) and a detach, reattaching rebuilds a fresh animator
        // for style 2 because the detach cleared the attached flag.
        if (pendingStyle != 0) {
            playAnimation(pendingStyle);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.stop();
        }
        attached = false;
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            if (animator != null) {
                animator.resume();
            }
        } else {
            if (animator != null) {
                animator.pause();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator != null) {
            animator.draw(canvas);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth/getHeight report the last laid-out size; onSizeChanged passes the new size once
        // layout changes it.
        if (animator != null) {
            animator.setSize(getWidth(), getHeight());
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (animator != null) {
            animator.setSize(w, h);
        }
    }
}
