/*
 * Records whether a change notification ever carried the exact target PointerState. matched is set
 * by reference comparison, becomes true on the first match and is never reset here.
 */
package app.compose;

import app.observe.Provider;
import app.observe.ValueSupplier;
import app.pointer.PointerState;

public final class TargetMatchListener implements Provider {
    public boolean matched;
    public final PointerState target;

    public TargetMatchListener(PointerState pointerState) {
        this.target = pointerState;
    }

    @Override
    public final void onChange(ValueSupplier valueSupplier, Object obj) {
        if (obj == this.target) {
            this.matched = true;
        }
    }
}
