/*
 * Dispatches animation start and end events to one of six behaviours chosen by an integer mode,
 * casting the shared layout to the layout class that mode expects. Mode 0 drives a carousel by
 * posting ShowAnimationTask runs, 1 and 2 start another animation on the target view when one
 * ends, 3 and 4 show an overlay or badge view while the animation runs and hide it afterwards, and
 * any other mode posts SequenceStepTask runs. Repeat events are ignored in every mode.
 */
package app.ads.image;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import app.badge.BadgeLayout;
import app.carousel.CarouselLayout;
import app.chain.ChainedAnimationLayout;
import app.dispatch.AutoscrollTask;
import app.loop.LoopingAnimationLayout;
import app.overlay.OverlayLayout;
import app.sequence.SequenceLayout;
import app.sequence.SequenceStepTask;

public final class ImageAnimationListener implements Animation.AnimationListener {
    /**
     * Cast to View in modes 1 and 2, while ShowAnimationTask mode 0 casts it to AnimationSet, so
     * its type has to match the mode.
     */
    public final Object target;
    /**
     * Must be a CarouselLayout for mode 0, ChainedAnimationLayout for 1, LoopingAnimationLayout
     * for 2, OverlayLayout for 3, BadgeLayout for 4 and SequenceLayout for any other value, or the
     * casts throw ClassCastException.
     */
    public final RelativeLayout layout;
    public final int mode;

    public ImageAnimationListener(RelativeLayout relativeLayout, Object target, int mode) {
        this.mode = mode;
        this.layout = relativeLayout;
        this.target = target;
    }

    private final void onCarouselRepeat(Animation animation) {}

    private final void onChainRepeat(Animation animation) {}

    private final void onLoopRepeat(Animation animation) {}

    private final void onOverlayRepeat(Animation animation) {}

    private final void onBadgeRepeat(Animation animation) {}

    private final void onSequenceRepeat(Animation animation) {}

    private final void onChainStart(Animation animation) {}

    private final void onLoopStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            // Together with onAnimationStart, the show tasks run 550 ms after the animation starts
            // and 1000 ms after it ends.
            case 0:
                ((CarouselLayout) this.layout).postDelayed(new ShowAnimationTask(this, 1), 1000L);
                return;
            case 1:
                ((View) target).startAnimation(ChainedAnimationLayout.getAnimationSet((ChainedAnimationLayout) this.layout));
                return;
            case 2:
                ((View) target).startAnimation(((LoopingAnimationLayout) this.layout).nextAnimation);
                return;
            case 3:
                OverlayLayout overlayLayout = (OverlayLayout) this.layout;
                // 4 is View.INVISIBLE, which hides the view but keeps its space in the layout for
                // the 700 ms before the task runs.
                overlayLayout.overlayView.setVisibility(4);
                overlayLayout.overlayView.postDelayed(new AutoscrollTask(7, this), 700L);
                return;
            case 4:
                BadgeLayout badgeLayout = (BadgeLayout) this.layout;
                badgeLayout.badgeView.setVisibility(4);
                badgeLayout.badgeView.postDelayed(new AutoscrollTask(16, this), 700L);
                return;
            default:
                ((SequenceLayout) this.layout).postDelayed(new SequenceStepTask(this, 1), 1000L);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.mode) {
            // Returns rather than breaking, so no further start handling follows for the carousel.
            case 0:
                ((CarouselLayout) this.layout).postDelayed(new ShowAnimationTask(this, 0), 550L);
                return;
            case 1:
                break;
            case 2:
                break;
            case 3:
                ((OverlayLayout) this.layout).overlayView.setVisibility(0);
                break;
            case 4:
                ((BadgeLayout) this.layout).badgeView.setVisibility(0);
                break;
            default:
                ((SequenceLayout) this.layout).postDelayed(new SequenceStepTask(this, 0), 550L);
                return;
        }
    }
}
