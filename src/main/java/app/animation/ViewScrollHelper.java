/*
 * Reads the platform scroll friction at class load and returns a decay animation spec remembered
 * in the composition, built from the current density.
 */
package app.animation;

import android.view.ViewConfiguration;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public abstract class ViewScrollHelper {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final DecayAnimationSpec rememberFlingDecay(Composer applier) {
        final Density density =
                (Density) applier.consume(CompositionLocalsKt.getLocalDensity());

        // The density value is passed to changed, so a new density forces a rebuild. An empty
        // remembered slot, as on first composition, forces one too.
        final boolean changed = applier.changed(density.getDensity());
        Object result;
        result = applier.rememberedValue();

        if ((changed) || (result == Composer.Companion.getEmpty())) {
            final SplineBasedFloatDecayAnimationSpec holder = new SplineBasedFloatDecayAnimationSpec(density);
            result = DecayAnimationSpecKt.generateDecayAnimationSpec(holder);

            // Storing the spec lets later recompositions with the same density reuse it instead of
            // building a new one.
            applier.updateRememberedValue(result);
        }
        final DecayAnimationSpec decay = ((DecayAnimationSpec) result);
        return decay;
    }
}
