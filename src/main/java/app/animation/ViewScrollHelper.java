package app.animation;

import android.view.ViewConfiguration;

import Q0.h0_2;

import b0.r_2;

import k1.c_2;

import z.t_2;

public abstract class ViewScrollHelper {
    /**
     * Read once at class load from the platform default, not per view or per call.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final t_2 rememberFlingDecay(r_2 applier) {
        final c_2 density =
                (c_2) applier.j(h0_2.h);

        // A changed density rebuilds the cached decay, and so does an empty slot (b0.m.a).
        // Otherwise the stored instance is reused.
        final boolean changed = applier.c(density.getDensity());
        Object result;
        result = applier.L();

        if ((changed) || (result == b0.m.a)) {
            final o2.b_2 holder = new o2.b_2(density);
            result = new t_2(holder);

            applier.h0(result);
        }
        final t_2 decay = ((t_2) result);
        return decay;
    }
}
