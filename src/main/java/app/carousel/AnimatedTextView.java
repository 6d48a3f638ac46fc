/*
 * Ties an ObjectAnimator to the window lifecycle of a TextView: it starts on each attach and is
 * cancelled on each detach, and errors are printed instead of thrown.
 */
package app.carousel;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AnimatedTextView
        extends TextView {

    public ObjectAnimator animator;

    public AnimatedTextView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Only takes effect at the next attach; an animator set while attached is not started here.
     */
    public void setObjectAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null) {
            try {
                this.animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            try {
                this.animator.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
