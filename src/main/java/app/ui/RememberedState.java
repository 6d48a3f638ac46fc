package app.ui;

import runtime.MutableValue;
import runtime.StyleApplier;

public final class RememberedState {
    /**
     * Starts with null until a value is written.
     */
    public final MutableValue value = StyleApplier.stateOf(null);
}
