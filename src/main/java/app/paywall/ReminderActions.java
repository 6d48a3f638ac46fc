/*
 * Bundles paywall and reminder-dialog click handlers that act on one view model, chosen by kind.
 * Kind 0 resets the purchase state. Kind 1 logs a purchase entry from the icon and records icon as
 * the source. Kind 2 logs an upgrade click, sets isPurchasing to false and records the reminder
 * dialog as the source. Any other kind logs the close and only sets isPurchasing to false.
 */
package app.paywall;

import app.analytics.Analytics;
import app.function.UnitCallback;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ReminderActions implements UnitCallback {
    public final int kind;
    public final PaywallViewModel viewModel;

    public ReminderActions(PaywallViewModel paywallViewModel, int i) {
        this.kind = i;
        this.viewModel = paywallViewModel;
    }

    @Override
    public final Object invoke() {
        // Built on every call, but only the two reminder-dialog branches pass it to Analytics.log.
        Map<String, Object> emptyParams = MapsKt.emptyMap();
        switch (this.kind) {
            case 0:
                PaywallViewModel paywallViewModel = this.viewModel;
                paywallViewModel.resetPurchaseState();
                return Unit.INSTANCE;
            case 1: {
                PaywallViewModel paywallViewModel2 = this.viewModel;
                // Because "icon" is never blank, the from parameter is always icon and never
                // unknown.
                Analytics.log("purchase_entry_click", MapsKt.mapOf(new Pair<String, Object>("from", StringsKt.isBlank("icon") ? "unknown" : "icon")));
                paywallViewModel2.setSource("icon");
                return Unit.INSTANCE;
            }
            case 2: {
                PaywallViewModel paywallViewModel3 = this.viewModel;
                Analytics.log("reminder_dialog_upgrade_click", emptyParams);
                Boolean bool = Boolean.FALSE;
                // Sets isPurchasing to false before the source is recorded; the close branch does
                // the same but records no source.
                paywallViewModel3.isPurchasing().setValue(bool);
                paywallViewModel3.setSource("reminder_dialog");
                return Unit.INSTANCE;
            }
            default: {
                PaywallViewModel paywallViewModel4 = this.viewModel;
                Analytics.log("reminder_dialog_close", emptyParams);
                Boolean bool2 = Boolean.FALSE;
                paywallViewModel4.isPurchasing().setValue(bool2);
                return Unit.INSTANCE;
            }
        }
    }
}
