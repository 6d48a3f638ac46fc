/*
 * Carousel animation listener with two behaviours picked by mode. In mode 0 it makes primaryImage
 * visible when the animation starts and invisible when it ends, skipping a null view. Any other
 * mode acts only on end, posting an AutoscrollTask with code 4 on the carousel after 1000 ms.
 * Repeat events are ignored.
 */
package app.ads.image;

import android.view.View;
import android.view.animation.Animation;

import app.carousel.CarouselLayout;
import app.dispatch.AutoscrollTask;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final CarouselLayout host;

    public ViewAnimationListener(CarouselLayout host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private final void onHideRepeat(Animation animation) {}

    private final void onDelayRepeat(Animation animation) {}

    private final void onDelayStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 0:
                View view = this.host.primaryImage;
                if (view != null) {
                    // 4 is View.INVISIBLE, so the image keeps its layout space while hidden.
                    view.setVisibility(4);
                    return;
                }
                return;
            default:
                CarouselLayout carousel = this.host;
                // The delay is counted from the end of this animation, not from its start.
                carousel.postDelayed(new AutoscrollTask(4, this), 1000L);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            case 0:
                View view = this.host.primaryImage;
                if (view != null) {
                    // 0 is View.VISIBLE, reversing the hide done when an earlier run ended.
                    view.setVisibility(0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
