/*
 * Replay callback shared by TextRenderer's two composables, which install one at the end of each
 * call. Index 0 calls renderIcon, treating icon as a C0.g_2; any other index calls renderText,
 * treating it as a B0.b_2. Both paths pass the saved text, modifier, size and extra flags, and set
 * bit 0 of the saved flags through b0.h_2.E.
 */
package app.ui3;

import kotlin.Unit;

public final class ComposableCallSecond implements x8.e_2 {
    public final int index;
    public final int flags;
    public final int flagsExtra;
    public final Object icon;
    public final p0.m modifierArg;
    public final long size;
    public final String text;

    public ComposableCallSecond(Object icon, String text, p0.m modifierArg, long size, int flags, int flagsExtra, int index) {
        this.index = index;
        this.icon = icon;
        this.text = text;
        this.modifierArg = modifierArg;
        this.size = size;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        p0.m modifierArg = this.modifierArg;
        int flagsExtra = this.flagsExtra;
        long size = this.size;
        String text = this.text;
        Object icon = this.icon;
        // icon must have the type the index expects, or the cast throws ClassCastException.
        switch (index) {
            case 0:
                b0.r_2 composer = (b0.r_2) obj;
                ((Number) obj2).intValue();
                TextRenderer.renderIcon((C0.g_2) icon, text, modifierArg, size, composer, b0.h_2.E(this.flags | 1), flagsExtra);
                return Unit.INSTANCE;
            default:
                b0.r_2 composer2 = (b0.r_2) obj;
                ((Number) obj2).intValue();
                TextRenderer.renderText((B0.b_2) icon, text, modifierArg, size, composer2, b0.h_2.E(this.flags | 1), flagsExtra);
                return Unit.INSTANCE;
        }
    }
}
