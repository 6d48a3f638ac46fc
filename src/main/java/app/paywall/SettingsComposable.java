/*
 * Re-invokes CrownIcon with the modifier, text style, text color and view model captured at
 * construction, so it can serve as a restartable composable body.
 */
package app.paywall;

import painting.TextStyleProvider;

import runtime.StyleApplier;
import runtime.StyleSet;

import kotlin.Unit;

import modifiers.IconState;

import functions.SuspendLambda2;

public final class SettingsComposable implements SuspendLambda2 {
    public final IconState $modifier;
    public final TextStyleProvider $style;
    public final long $textColor;
    public final PaywallViewModel viewModel;

    public SettingsComposable(IconState iconState, TextStyleProvider layoutHelper, long j, PaywallViewModel paywallViewModel, int i) {
        this.$modifier = iconState;
        this.$style = layoutHelper;
        this.$textColor = j;
        this.viewModel = paywallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        // Passes a fixed mask through updateChangedFlags instead of one derived from the
        // composer's int, which is read and then ignored.
        PremiumComposables.CrownIcon(this.$modifier, this.$style, this.$textColor, this.viewModel, (StyleSet) obj, StyleApplier.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
