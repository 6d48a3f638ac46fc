/*
 * One two-argument callback class with two forms, fixed by the constructor used. Kind 0 calls
 * ScreenContent.show with network-state and paywall view models. Kind 1 calls Checks.show with a
 * modifier and a purchase state. The untyped content and extra fields hold different types per
 * kind, so each branch casts them back to what its constructor stored. Both forms pass the first
 * argument and a flags value from b0.h_2.E(7).
 */
package app.connect;

import kotlin.Unit;

import app.ads.AdViewModel;
import app.credit.CreditViewModel;
import app.paywall.PaywallViewModel;
import app.purchase.PurchaseState;
import app.screen.ScreenContent;
import app.util.Checks;

public final class ScreenContentLambda implements x8.e_2 {
    public final int kind;
    public final ProfileViewModel viewModel;
    public final AdViewModel adViewModel;
    public final CreditViewModel creditViewModel;
    /**
     * Holds a NetworkStateViewModel for kind 0 or a p0.m modifier for kind 1. Reading it with the
     * other kind's cast would throw ClassCastException.
     */
    public final Object content;
    /**
     * Holds a PaywallViewModel for kind 0 or a PurchaseState for kind 1.
     */
    public final Object extra;
    public final x8.a_2 onDone;

    /**
     * Builds the kind 0 form. The trailing int is not stored.
     */
    public ScreenContentLambda(ProfileViewModel profileViewModel, AdViewModel adViewModel, CreditViewModel creditViewModel, NetworkStateViewModel networkStateViewModel, PaywallViewModel paywallViewModel, x8.a_2 onDone, int i) {
        this.kind = 0;
        this.viewModel = profileViewModel;
        this.adViewModel = adViewModel;
        this.creditViewModel = creditViewModel;
        this.content = networkStateViewModel;
        this.extra = paywallViewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and set only by the constructors, so an instance always takes the same
        // branch.
        switch (this.kind) {
            case 0: {
                b0.r_2 styleSet = (b0.r_2) obj;
                ((Integer) obj2).getClass();
                // The second argument is only cast to check its type, and the flags are computed
                // anew on each call.
                int flags = b0.h_2.E(7);
                ProfileViewModel profileViewModel = this.viewModel;
                CreditViewModel creditViewModel = this.creditViewModel;
                PaywallViewModel paywallViewModel = (PaywallViewModel) this.extra;
                x8.a_2 onDone = this.onDone;
                ScreenContent.show(profileViewModel, this.adViewModel, creditViewModel, (NetworkStateViewModel) this.content, paywallViewModel, onDone, styleSet, flags);
                return Unit.INSTANCE;
            }
            // Reached only for kind 1, since the two constructors set kind to 0 or 1.
            default: {
                b0.r_2 styleSet2 = (b0.r_2) obj;
                ((Integer) obj2).getClass();
                int flags = b0.h_2.E(7);
                ProfileViewModel profileViewModel = this.viewModel;
                CreditViewModel creditViewModel = this.creditViewModel;
                AdViewModel adViewModel = this.adViewModel;
                x8.a_2 onDone = this.onDone;
                Checks.show((p0.m) this.content, (PurchaseState) this.extra, profileViewModel, creditViewModel, adViewModel, onDone, styleSet2, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the kind 1 form. Here the modifier and purchase state come first, unlike the kind 0
     * constructor.
     */
    public ScreenContentLambda(p0.m modifier, PurchaseState purchaseState, ProfileViewModel profileViewModel, CreditViewModel creditViewModel, AdViewModel adViewModel, x8.a_2 onDone, int i) {
        this.kind = 1;
        this.content = modifier;
        this.extra = purchaseState;
        this.viewModel = profileViewModel;
        this.creditViewModel = creditViewModel;
        this.adViewModel = adViewModel;
        this.onDone = onDone;
    }
}
