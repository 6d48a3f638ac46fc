/*
 * A two-argument callback that passes its stored modifier, ProfileViewModel, CreditViewModel and
 * enabled flag, plus its first argument and a flags value, to ProfileActions.show.
 */
package app.connect;

import kotlin.Unit;

import app.actions.ProfileActions;
import app.credit.CreditViewModel;

public final class ProfileActionLambda implements x8.e_2 {
    public final boolean enabled;
    public final p0.m modifier;
    public final CreditViewModel onStartTrial;
    public final ProfileViewModel viewModel;

    /**
     * The CreditViewModel arrives as onDone and is kept as onStartTrial. The trailing int is
     * dropped.
     */
    public ProfileActionLambda(p0.m mod, ProfileViewModel viewModel, CreditViewModel onDone, boolean enabled, int i) {
        this.modifier = mod;
        this.viewModel = viewModel;
        this.onStartTrial = onDone;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b0.r_2 styleSet = (b0.r_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 7. The second argument is only cast to Integer to check
        // its type.
        int flags = b0.h_2.E(7);
        p0.m modifier = this.modifier;
        ProfileViewModel profileViewModel = this.viewModel;
        CreditViewModel creditViewModel = this.onStartTrial;
        boolean enabled = this.enabled;
        ProfileActions.show(modifier, profileViewModel, creditViewModel, enabled, styleSet, flags);
        return Unit.INSTANCE;
    }
}
