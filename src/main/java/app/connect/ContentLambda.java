/*
 * A two-argument callback that passes its stored modifier, elevation, ProfileViewModel and shape,
 * plus its first argument and a flags value, to ProfileSurface.show, then returns Unit.
 */
package app.connect;

import kotlin.Unit;

import app.widgets.ProfileSurface;

public final class ContentLambda implements x8.e_2 {
    public final float elevation;
    public final p0.m modifier;
    public final f.k_2 shape;
    public final ProfileViewModel viewModel;

    /**
     * The trailing int argument is not stored.
     */
    public ContentLambda(p0.m mod, float elevation, ProfileViewModel viewModel, f.k_2 shape, int i) {
        this.modifier = mod;
        this.elevation = elevation;
        this.viewModel = viewModel;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b0.r_2 styleSet = (b0.r_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 4097 on every call. The second argument is only cast to
        // Integer and does not feed them.
        int flags = b0.h_2.E(4097);
        float surfaceElevation = this.elevation;
        ProfileViewModel profileViewModel = this.viewModel;
        f.k_2 shape = this.shape;
        ProfileSurface.show(this.modifier, surfaceElevation, profileViewModel, shape, styleSet, flags);
        return Unit.INSTANCE;
    }
}
