package app.overlay;

import com.smartdigimkt.item.AdItem;
import ads.AdActivity;

/**
 * Runnable that passes its item and the controller's current index to
 * {@link AdActivity#dispatch}. Both modes do the same work.
 */
public final class DeferredCall implements Runnable {
    public final int mode;
    public final AdActivity owner;
    public final AdItem item;

    /**
     * Mode is only compared with 0; any other value takes the alternate path, which currently
     * matches mode 0.
     */
    public DeferredCall(AdActivity owner, AdItem item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fetchAndDispatch();
                break;
            default:
                fetchAndDispatchAlt();
                break;
        }
    }

    private final void fetchAndDispatch() {
        // The index is read when the runnable executes, not when it is built, so a deferred call
        // sees the controller's position at that moment.
        owner.dispatch(item, owner.controller.getCurrentIndex());
    }

    private final void fetchAndDispatchAlt() {
        owner.dispatch(item, owner.controller.getCurrentIndex());
    }
}
