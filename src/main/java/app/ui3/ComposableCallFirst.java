/*
 * Two-argument callback that replays ContentRenderer.render with the eight captured arguments,
 * taking the composer from its first argument and returning Unit.
 */
package app.ui3;

import kotlin.Unit;

public final class ComposableCallFirst implements x8.e_2 {
    public final x8.a_2 content;
    public final ColorQuad colors;
    public final boolean enabled;
    public final int flags;
    public final int flagsExtra;
    public final p0.m modifier;
    public final j0.d_2 painter;
    public final w0.J_2 textStyleArg;

    public ComposableCallFirst(x8.a_2 content, p0.m modifier, boolean enabled, ColorQuad colors, w0.J_2 textStyleArg, j0.d_2 painter, int flags, int flagsExtra) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.textStyleArg = textStyleArg;
        this.painter = painter;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b0.r_2 composer = (b0.r_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the saved flags is set before b0.h_2.E adjusts them; in the shown composables
        // that bit, with composer.y() false, sends the defaults step to composer.R().
        int updateChangedFlags = b0.h_2.E(this.flags | 1);
        j0.d_2 painter = this.painter;
        int flagsExtra = this.flagsExtra;
        ContentRenderer.render(this.content, this.modifier, this.enabled, this.colors, this.textStyleArg, painter, composer, updateChangedFlags, flagsExtra);
        return Unit.INSTANCE;
    }
}
