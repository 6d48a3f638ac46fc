/*
 * Two actions over a pair of MutableState values, chosen by kind. Kind 0 computes a Boolean from a
 * flag state and an InterimAdsState. Any other kind clears the value state when the flag is false.
 */
package app.connect;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonStateAction implements Function0 {
    public final int kind;
    public final MutableState flagState;
    public final MutableState valueState;

    /**
     * The first state becomes flagState and the second becomes valueState. For kind 0 the value
     * state must hold an InterimAdsState, or the casts throw.
     */
    public ButtonStateAction(MutableState creditState, MutableState creditState2, int kind) {
        this.kind = kind;
        this.flagState = creditState;
        this.valueState = creditState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // True when the flag is set, when timeout holds, or when minDelay, native and
                // interstitial all hold. E.g. flag false, timeout false, minDelay true, native
                // true and interstitial false gives false.
                return Boolean.valueOf(((Boolean) this.flagState.getValue()).booleanValue() || ((InterimAdsState) this.valueState.getValue()).getTimeout() || (((InterimAdsState) this.valueState.getValue()).getMinDelay() && ((InterimAdsState) this.valueState.getValue()).getNative() && ((InterimAdsState) this.valueState.getValue()).getInterstitial()));
            default:
                // A true flag leaves the value state untouched, and Unit is returned either way.
                if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                    this.valueState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
