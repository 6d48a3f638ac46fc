package app.animation;

import b0.b0_2;

public final class ScrollConfig {
    public final EnterExitState enter;
    public final ExitState exit;
    public final b0_2 density;
    public final ScrollAnimationHolder interaction;

    public ScrollConfig(EnterExitState enter, ExitState exit, float durationMs, ScrollAnimationHolder interaction) {
        this.enter = enter;
        this.exit = exit;
        // The float durationMs is kept wrapped in b0_2, in the field named density.
        this.density = new b0_2(durationMs);
        this.interaction = interaction;
    }
}
