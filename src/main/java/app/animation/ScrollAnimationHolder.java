/*
 * Stores one two-argument function given at construction and adds no behaviour.
 */
package app.animation;

import app.function.SuspendLambda2;

public final class ScrollAnimationHolder {
    public final SuspendLambda2 animationSpec;

    public ScrollAnimationHolder(SuspendLambda2 animationSpec) {
        this.animationSpec = animationSpec;
    }
}
