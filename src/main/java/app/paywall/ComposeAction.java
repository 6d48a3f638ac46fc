/*
 * Re-invokes PaywallRow with the arguments captured when it was created, so the composer can rerun
 * that row by itself.
 */
package app.paywall;

import screens.PaywallKt;

import runtime.StyleApplier;
import runtime.StyleSet;

import kotlin.Unit;

import functions.SuspendLambda2;

public final class ComposeAction implements SuspendLambda2 {
    public final int $imageRes;
    public final String $text;
    public final String $title;
    public final int $$changed;
    public final int $icon;

    /**
     * Argument order differs from field order: the second int becomes the changed mask and the
     * last int becomes the icon.
     */
    public ComposeAction(int i, int i2, String str, String str2, int i3) {
        this.$imageRes = i;
        this.$text = str;
        this.$title = str2;
        this.$$changed = i2;
        this.$icon = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StyleSet styleSet = (StyleSet) obj;
        int intValue = ((Integer) obj2).intValue();
        // Sets bit 1 on the stored changed mask before updateChangedFlags; the int supplied by the
        // composer is read but not forwarded.
        PaywallKt.PaywallRow(this.$imageRes, this.$text, this.$title, styleSet, StyleApplier.updateChangedFlags(this.$$changed | 1), this.$icon);
        return Unit.INSTANCE;
    }
}
