/*
 * Ties an AnimatorSet to the window lifecycle of a RelativeLayout. The set given to setAnimatorSet
 * starts each time the view is attached and is cancelled each time it is detached. Errors from
 * either call are printed, not thrown.
 */
package app.carousel;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class AnimatedRelativeLayout
        extends RelativeLayout {

    /**
     * Becomes true at the first detach and is never cleared by this class.
     */
    public boolean wasDetached;

    public AnimatorSet animatorSet;

    public AnimatedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set this before the view is attached; a set supplied later does not start until the next
     * attach.
     */
    public void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animatorSet != null)
            try {
                this.animatorSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!this.wasDetached)
            this.wasDetached = true;
        if (animatorSet != null)
            try {
                this.animatorSet.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView instanceof AnimatedRelativeLayout)
            return;
    }

}
