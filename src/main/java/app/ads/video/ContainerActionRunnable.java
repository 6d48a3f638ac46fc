/*
 * Runs one of several deferred actions on a TempContainer, chosen by the index given at
 * construction. This lets a single Runnable type be posted to hide the cover view, report a load
 * or connect timeout, finish the activity, or raise a transparent cover.
 */
package app.ads.video;

import android.view.View;

import container.TempContainer;

public final class ContainerActionRunnable implements Runnable {
    public final TempContainer owner;
    public final int index;

    public ContainerActionRunnable(TempContainer owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // Unlike case 3, this case expects coverView to be non-null.
                owner.coverView.setVisibility(View.GONE);
                return;
                
            case 1:
                // A timeout is reported at once only when the activity proxy's a() returns 0.
                // Otherwise only a code is stored in pendingErrorCode: -3 here and -4 in case 2.
                if (owner.getActivityProxy().a() == 0) {
                    owner.notifyError(-1, "WebView load timeout");
                } else {
                    owner.pendingErrorCode = -3;
                }
                return;
                
            case 2:
                if (owner.getActivityProxy().a() == 0) {
                    owner.notifyError(-3, "Signal Communication connect timeout");
                } else {
                    owner.pendingErrorCode = -4;
                }
                return;
                
            case 3:
                if (owner.coverView != null) {
                    owner.coverView.setVisibility(View.GONE);
                }
                return;
                
            case 4:
                if (TempContainer.activityOf(owner) != null) {
                    TempContainer.finishableActivityOf(owner).finish();
                }
                return;
                
            // Any index other than 0 to 4 lands here. The cover gets color 0, which is fully
            // transparent, is made visible and is raised above its siblings.
            default:
                owner.coverView.setBackgroundColor(0x0);
                owner.coverView.setVisibility(View.VISIBLE);
                owner.coverView.bringToFront();
        }
    }
}
