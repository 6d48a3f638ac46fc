/*
 * Supplies the long held in a MutableState, formatted by ProfileViewModel.formatTime. Kind 0
 * always formats it, and any other kind returns an empty text for negative values.
 */
package app.connect;

public final class FormattedValueSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final ProfileViewModel viewModel;
    public final androidx.compose.runtime.MutableState<?> valueState;

    public FormattedValueSupplier(ProfileViewModel profileViewModel, androidx.compose.runtime.MutableState<?> creditState, int kind) {
        this.kind = kind;
        this.viewModel = profileViewModel;
        this.valueState = creditState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state must hold a Number, or the cast throws.
                return this.viewModel.formatTime(((Number) this.valueState.getValue()).longValue());
            // E.g. -1 gives "" while 65 is passed to formatTime. Zero is not negative, so it is
            // formatted.
            default:
                // A negative value is shown as an empty text.
                return ((Number) this.valueState.getValue()).longValue() < 0L ? "" : this.viewModel.formatTime(((Number) this.valueState.getValue()).longValue());
        }
    }
}
