/*
 * Composable lambda that draws an icon button, showing ComposableCache.contentA and running
 * content on click, only when showBar is true.
 */
package app.ui;

import functions.SuspendLambda2;
import functions.UnitCallback;

import material.Components;

import runtime.StyleSet;

import kotlin.Unit;

public final class BottomBarLambda implements SuspendLambda2 {
    public final boolean showBar;
    public final UnitCallback content;

    public BottomBarLambda(boolean z, UnitCallback function1) {
        this.showBar = z;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        StyleSet compositor = (StyleSet) o;
        int changed = ((Number) o2).intValue();
        // The group is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; for example, changed 6 gives 6 & 3 = 2.
        if ((changed & 3) != 2 || !compositor.isSkipping()) {
            if (this.showBar) {
                Components.iconButton(this.content, null, false, null, null, ComposableCache.contentA, compositor, 1572864, 62);
            }
        } else {
            compositor.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
