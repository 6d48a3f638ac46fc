/*
 * Groups the enter and exit transitions, a holder, and one float kept as snapshot state.
 */
package app.animation;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

public final class ScrollConfig {
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final MutableFloatState density;
    public final ScrollAnimationHolder interaction;

    public ScrollConfig(EnterTransition enter, ExitTransition exit, float durationMs, ScrollAnimationHolder interaction) {
        this.enter = enter;
        this.exit = exit;
        // The float argument seeds a MutableFloatState. Unlike the other final fields, its value
        // can change later, and Compose readers observe the change.
        this.density = PrimitiveSnapshotStateKt.mutableFloatStateOf(durationMs);
        this.interaction = interaction;
    }
}
