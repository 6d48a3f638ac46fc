/*
 * Bundles several click and update actions behind one zero-argument callback, chosen by kind.
 * Kinds 0 to 3 launch coroutines. Kind 0 first logs a restore start and then launches the restore
 * job in the view model's scope. Kinds 1 to 3 use a caller-supplied scope for connect clicks, the
 * reminder dialog and the connect dialog. The default kind restarts a range animation only when
 * its bounds differ from the last ones stored in the RangeState, which it updates in place.
 */
package app.paywall;

import app.connect.ConnectClickCoroutine;
import app.connect.ConnectDialogLambda;
import app.connect.ProfileViewModel;
import app.connect.ReminderDialogCoroutine;
import app.credit.CreditViewModel;
import app.achievement.PurchaseAnalytics;
import app.billing.SkuItem;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import runtime.CreditState;

import activity.ActivityLauncher;

import scopes.CoroutineLauncher;
import scopes.CoroutineScope;

import kotlin.Unit;

import functions.UnitCallback;

import animation.RangeAnimationCoroutine;
import animation.RangeConfig;
import animation.RangeDefaults;
import animation.RangeState;

public final class TaskRunnable implements UnitCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores its second argument in third and its third in second. Each branch casts the fields
     * with this swap in mind, so callers must pass arguments in constructor order, not field
     * order.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj3;
        this.third = obj2;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind)
        {
            case 0:
                // Unboxes the current credit count from the state and reboxes it, so it can be
                // logged with the start event.
                Integer value = ((Number) ((CreditState) this.fourth).getValue()).intValue();
                PurchaseAnalytics.logRestoreResult((String) this.first, "start", (SkuItem) this.third, value, null);
                PaywallViewModel paywallViewModel = (PaywallViewModel) this.second;
                // Launches the restore coroutine in the view model's own scope, so clearing the
                // view model cancels the job.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(paywallViewModel), null, new RestorePurchasesCoroutine(paywallViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineLauncher.launch((CoroutineScope) this.first, null, new ConnectClickCoroutine((ProfileViewModel) this.third, (ActivityLauncher) this.second, (Context) this.fourth, null), 3);
                return Unit.INSTANCE;
            case 2:
                // Normally reached through the dedicated four-argument constructor, which stores
                // each field without the swap.
                CoroutineLauncher.launch((CoroutineScope) this.first, null, new ReminderDialogCoroutine((PaywallViewModel) this.second, (ProfileViewModel) this.third, (CreditState) this.fourth, null), 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineLauncher.launch((CoroutineScope) this.first, null, new ConnectDialogLambda((CreditViewModel) this.third, (Context) this.second, (ProfileViewModel) this.fourth, null), 3);
                return Unit.INSTANCE;
            default:
                RangeState rangeState = (RangeState) this.third;
                Float currentStart = (Float) this.first;
                // The bounds are compared with Float.equals, so NaN matches NaN while 0.0 and -0.0
                // count as different.
                Float currentEnd = rangeState.lastStart;
                // Restart the animation only when the range bounds changed
                if (!currentStart.equals(currentEnd) || !((Float) this.second).equals(rangeState.lastEnd)) {
                    // Stores the new bounds before anything else, so a later call with identical
                    // values sees them as unchanged.
                    rangeState.lastStart = currentStart;
                    Float currentEndValue = (Float) this.second;
                    rangeState.lastEnd = currentEndValue;
                    rangeState.animation = new RangeAnimationCoroutine((RangeConfig) this.fourth, RangeDefaults.spec, currentStart, currentEndValue, null);
                    // Sets the value flag to true, clears pending and sets ready, so the state
                    // reflects the animation just created.
                    rangeState.valueState.value.setValue(Boolean.TRUE);
                    rangeState.pending = false;
                    rangeState.ready = true;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Dedicated constructor for kind 2 that assigns each argument to the field at the same
     * position.
     */
    public TaskRunnable(CoroutineScope coroutineScope, PaywallViewModel paywallViewModel, ProfileViewModel profileViewModel, CreditState creditState) {
        this.kind = 2;
        this.first = coroutineScope;
        this.second = paywallViewModel;
        this.third = profileViewModel;
        this.fourth = creditState;
    }
}
