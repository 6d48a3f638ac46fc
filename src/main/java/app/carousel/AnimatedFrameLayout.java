/*
 * Runs an optional AnimatorSet only while the layout is attached: attaching starts it and
 * detaching cancels it. Any exception from either call is printed and swallowed. setAnimatorSet
 * only stores the set, so a set stored before attachment starts at the next attach, and a set
 * stored while attached does not start until a later attach.
 */
package app.carousel;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnimatedFrameLayout extends FrameLayout {
    public AnimatorSet animatorSet;

    public AnimatedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (this.animatorSet != null) {
            try {
                this.animatorSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.animatorSet != null) {
            try {
                this.animatorSet.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setAnimatorSet(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }
}
