/*
 * Restart lambda for two composables chosen by kind: kind 0, from the title constructor, redraws
 * Sections.titledSection, and kind 1, from the shape constructor, redraws Components.button. arg0
 * and arg1 hold the title and subtitle or the shape and button style, and invoke casts them by
 * kind. In both branches the second argument is only cast and null-checked, and the stored flags
 * with their lowest bit set go through updateChangedFlags.
 */
package app.ui;

import material.ButtonStyle;
import material.Components;

import composables.ComposableBlock;

import functions.SuspendLambda2;
import functions.UnitCallback;

import modifier.Modifier;

import runtime.StyleApplier;
import runtime.StyleSet;

import sections.Sections;

import kotlin.Unit;

import color.ShapeSpec;

public final class DualLambda implements SuspendLambda2 {
    /**
     * Only the constructors set it, to 0 or 1; any value other than 0 takes the button branch.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Title string for kind 0 and ShapeSpec for kind 1; arg1 likewise holds the subtitle or the
     * ButtonStyle.
     */
    public final Object arg0;
    public final Object arg1;
    public final ComposableBlock values;
    public final UnitCallback onClick;
    public final boolean enabled;
    public final int flags;

    public DualLambda(Modifier modifier, UnitCallback onClick, boolean enabled, ShapeSpec shape, ButtonStyle style, ComposableBlock content, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.arg0 = shape;
        this.arg1 = style;
        this.values = content;
        this.flags = flags;
    }

    public DualLambda(Modifier modifier, String title, String subtitle, ComposableBlock content, UnitCallback onClick, boolean enabled, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.arg0 = title;
        this.arg1 = subtitle;
        this.values = content;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                StyleSet styleSet = (StyleSet) first;
                ((Integer) second).getClass();
                int changed = StyleApplier.updateChangedFlags(this.flags | 1);
                ComposableBlock coreCache = (ComposableBlock) this.values;
                Sections.titledSection(this.modifier, (String) this.arg0, (String) this.arg1, coreCache, this.onClick, this.enabled, (StyleSet) styleSet, changed);
                return Unit.INSTANCE;
            }
            // Reached for kind 1, where onClick, arg0 and arg1 are cast to the button's argument
            // types.
            default: {
                StyleSet styleSet = (StyleSet) first;
                ((Integer) second).getClass();
                int changed = StyleApplier.updateChangedFlags(this.flags | 1);
                ComposableBlock coreCache = (ComposableBlock) this.values;
                Components.button(this.modifier, (UnitCallback) this.onClick, this.enabled, (ShapeSpec) this.arg0, (ButtonStyle) this.arg1, coreCache, (StyleSet) styleSet, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
