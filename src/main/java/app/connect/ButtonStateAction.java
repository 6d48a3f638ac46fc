package app.connect;

import kotlin.Unit;

/**
 * kind 0 works out whether the button is active. Any other kind clears the value when the flag is
 * off.
 */
public final class ButtonStateAction implements x8.a_2 {
    public final int kind;
    public final b0.W_2 flagState;
    public final b0.W_2 valueState;

    public ButtonStateAction(b0.W_2 creditState, b0.W_2 creditState2, int kind) {
        this.kind = kind;
        this.flagState = creditState;
        this.valueState = creditState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The result is true when the flag is set, when timeoutEnabled is set, or when
                // minDelay, nativeEnabled and interstitialEnabled are all set.
                return Boolean.valueOf(((Boolean) this.flagState.getValue()).booleanValue() || ((InterimAdsState) this.valueState.getValue()).timeoutEnabled || (((InterimAdsState) this.valueState.getValue()).minDelay && ((InterimAdsState) this.valueState.getValue()).nativeEnabled && ((InterimAdsState) this.valueState.getValue()).interstitialEnabled));
            default:
                if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                    // The value is cleared only when the flag is false. A set flag leaves it as it
                    // is.
                    this.valueState.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
