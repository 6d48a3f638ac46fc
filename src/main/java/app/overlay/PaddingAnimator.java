package app.overlay;

import android.view.View;
import android.widget.RelativeLayout;

import banner.BannerHost;
import ads.AdView;

/**
 * {@link Runnable} that makes a view visible, applies the given padding and
 * starts its fade-in animation:
 * <ul>
 *   <li><b>mode 0</b>: the padding target of an {@link AdView}, animated only
 *       while its session is not finished and its state is not 2.</li>
 *   <li><b>any other mode</b>: the banner view of a {@link BannerHost},
 *       animated only when the campaign's ad space type is not 2.</li>
 * </ul>
 */
public final class PaddingAnimator implements Runnable {

    public final int mode;
    public final RelativeLayout layout;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public PaddingAnimator(RelativeLayout layout, int left, int top, int right, int bottom, int mode) {
        this.mode = mode;
        this.layout = layout;
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                applyLayoutPadding();
                break;
            default:
                applyBannerPadding();
                break;
        }
    }

    private void applyLayoutPadding() {
        // Mode 0 requires the layout to be an AdView; another mode requires a BannerHost,
        // otherwise the cast throws.
        AdView adView = (AdView) layout;
        View target = adView.paddingTarget;
        if (target == null) {
            return;
        }
        // The target is made visible even when padding and animation are skipped because the
        // session is missing, finished or in state 2.
        target.setVisibility(View.VISIBLE);
        if (adView.session != null
                && !adView.session.isFinished()
                && adView.session.getState() != 2) {
            target.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            target.startAnimation(adView.fadeIn);
        }
        target.setVisibility(View.VISIBLE);
    }

    private void applyBannerPadding() {
        BannerHost bannerHost = (BannerHost) layout;
        View bannerView = bannerHost.bannerView;
        if (bannerView == null) {
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        // A missing campaign also skips padding and animation, but the banner stays visible.
        if (bannerHost.campaign == null || bannerHost.campaign.getAdSpaceT() == 2) {
            return;
        }
        bannerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        bannerView.startAnimation(bannerHost.fadeIn);
    }
}
