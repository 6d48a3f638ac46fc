/*
 * Redraws a labeled list item by passing the stored modifier, label, enabled flag, action, content
 * block and padding to ListItems.labeledItem with the given composer.
 */
package app.ui;

import common.ListItems;

import composables.ComposableBlock;

import functions.SuspendLambda2;
import functions.UnitCallback;

import modifier.Modifier;

import runtime.StyleApplier;
import runtime.StyleSet;

import kotlin.Unit;

public final class ContentLambda implements SuspendLambda2 {
    public final Modifier registry;
    public final String label;
    public final boolean enabled;
    public final UnitCallback action;
    public final ComposableBlock style;
    public final int flags;
    public final int padding;

    public ContentLambda(Modifier registry, String label, boolean enabled, UnitCallback action, ComposableBlock style, int flags, int padding) {
        this.registry = registry;
        this.label = label;
        this.enabled = enabled;
        this.action = action;
        this.style = style;
        this.flags = flags;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        StyleSet styleSet = (StyleSet) first;
        ((Integer) second).intValue();
        // The incoming change value is discarded after its cast, so a non-Integer second argument
        // throws ClassCastException. The stored flags, with their lowest bit set, go through
        // updateChangedFlags instead.
        int changed = StyleApplier.updateChangedFlags(this.flags | 1);
        ComposableBlock content = this.style;
        int pd = this.padding;
        ListItems.labeledItem(this.registry, this.label, this.enabled, this.action, content, styleSet, changed, pd);
        return Unit.INSTANCE;
    }
}
