package app.paywall;

import flows.FlowEmitter;

import analytics.AnalyticsLogger;

import text.SourceFilter;

import values.CountryEntry;
import values.LazyValue;

import kotlin.Unit;

import collections.EmptyParams;
import collections.MapFactory;

import functions.UnitCallback;

/**
 * Paywall and reminder dialog callbacks picked by kind; any kind above 2 acts as the dialog close.
 */
public final class ReminderActions implements UnitCallback {
    public final int kind;
    public final PaywallViewModel viewModel;

    public ReminderActions(PaywallViewModel paywallViewModel, int i) {
        this.kind = i;
        this.viewModel = paywallViewModel;
    }

    @Override
    public final Object invoke() {
        EmptyParams emptyParams = EmptyParams.INSTANCE;
        switch (this.kind) {
            case 0:
                PaywallViewModel paywallViewModel = this.viewModel;
                paywallViewModel.resetPurchaseState();
                return Unit.INSTANCE;
            case 1: {
                LazyValue tracker = AnalyticsLogger.tracker;
                PaywallViewModel paywallViewModel2 = this.viewModel;
                // The "from" value becomes "unknown" when SourceFilter hides "icon", so analytics
                // never records a hidden source.
                AnalyticsLogger.log("purchase_entry_click", MapFactory.mapOf(new CountryEntry("from", SourceFilter.isHidden("icon") ? "unknown" : "icon")));
                // The source is set after logging, and the purchase flow later reads it.
                paywallViewModel2.setSource("icon");
                return Unit.INSTANCE;
            }
            case 2: {
                LazyValue tracker = AnalyticsLogger.tracker;
                PaywallViewModel paywallViewModel3 = this.viewModel;
                AnalyticsLogger.log("reminder_dialog_upgrade_click", emptyParams);
                Boolean bool = Boolean.FALSE;
                // Clearing isPurchasing before setting the source keeps the upgrade from starting
                // while a purchase flag is still set.
                FlowEmitter flowEmitter = paywallViewModel3.isPurchasing;
                flowEmitter.getClass();
                flowEmitter.emit(null, bool);
                paywallViewModel3.setSource("reminder_dialog");
                return Unit.INSTANCE;
            }
            default: {
                LazyValue tracker = AnalyticsLogger.tracker;
                PaywallViewModel paywallViewModel4 = this.viewModel;
                // Closing only clears isPurchasing; the source stays as it was.
                AnalyticsLogger.log("reminder_dialog_close", emptyParams);
                Boolean bool2 = Boolean.FALSE;
                FlowEmitter flowEmitter2 = paywallViewModel4.isPurchasing;
                flowEmitter2.getClass();
                flowEmitter2.emit(null, bool2);
                return Unit.INSTANCE;
            }
        }
    }
}
