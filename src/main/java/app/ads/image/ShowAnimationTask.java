/*
 * Runnable posted by ImageAnimationListener in mode 0 to start a carousel image animation after a
 * delay. Mode 0 starts the listener's target, as an AnimationSet, on primaryImage, and any other
 * mode starts the carousel's secondaryAnimation on secondaryImage; a null view makes the run do
 * nothing.
 */
package app.ads.image;

import android.view.View;
import android.view.animation.AnimationSet;

import app.carousel.CarouselLayout;

public final class ShowAnimationTask implements Runnable {
    public final int mode;
    public final ImageAnimationListener owner;

    public ShowAnimationTask(ImageAnimationListener animationListener, int mode) {
        this.mode = mode;
        this.owner = animationListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ImageAnimationListener listener = this.owner;
                View view = ((CarouselLayout) listener.layout).primaryImage;
                if (view != null) {
                    // The listener's target must be an AnimationSet here, or the cast throws
                    // ClassCastException.
                    view.startAnimation((AnimationSet) listener.target);
                    return;
                }
                return;
            default:
                CarouselLayout carousel = (CarouselLayout) this.owner.layout;
                View secondView = carousel.secondaryImage;
                if (secondView != null) {
                    secondView.startAnimation(carousel.secondaryAnimation);
                    return;
                }
                return;
        }
    }
}
