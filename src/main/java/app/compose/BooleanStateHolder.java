package app.compose;

import app.runtime.MutableState;
import app.runtime.StyleApplier;

public final class BooleanStateHolder implements StateSource {
    public final MutableState state;

    /**
     * Both branches start the state at false, so i does not change the initial value.
     */
    public BooleanStateHolder(int i) {
        switch (i) {
            case 1:
                this.state = StyleApplier.mutableStateOf(Boolean.FALSE);
                return;
            default:
                this.state = StyleApplier.mutableStateOf(Boolean.FALSE);
                return;
        }
    }
}
