/*
 * Composable body that shows the description string resource, using the style and color captured
 * at construction and a modifier sized to 24. It does nothing when the composer lets the group be
 * skipped.
 */
package app.paywall;

import painting.TextStyleProvider;

import layout.OnAdInspectorClosedListener;

import material.ComposeKt;

import runtime.StyleSet;

import com.google.android.gms.internal.measurement.G1_2;

import kotlin.Unit;

import modifiers.IconState;

import functions.SuspendLambda2;

public final class TextComposable implements SuspendLambda2 {
    public final TextStyleProvider $style;
    public final long $textColor;

    /**
     * Stores the style and color once, and every invocation reuses them.
     */
    public TextComposable(TextStyleProvider layoutHelper, long j) {
        this.$style = layoutHelper;
        this.$textColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StyleSet styleSet = (StyleSet) obj;
        // Nothing changed: let the composer skip this group
        if ((((Number) obj2).intValue() & 3) == 2 && styleSet.getSkipping()) {
            styleSet.skipToGroupEnd();
        } else {
            // The text and sizing are fixed, so style and color are the only things that vary
            // between instances.
            ComposeKt.Text(this.$style, G1_2.x(R.string.aai_description, styleSet), OnAdInspectorClosedListener.sized(IconState.DEFAULT, 24), this.$textColor, styleSet, 392, 0);
        }
        return Unit.INSTANCE;
    }
}
