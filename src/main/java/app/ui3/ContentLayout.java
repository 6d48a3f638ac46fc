/*
 * Composables that set up a themed panel: renderPanel provides six values (anchor, token source, a
 * shape, content style, a remembered color pair, text style set) and composes content within them.
 * renderPanelDefault resolves the token source and content style from the composition, then
 * delegates. Both skip their body when nothing changed and register a replay callback.
 */
package app.ui3;

import b0.b1_2;

import com.google.android.gms.internal.measurement.G1_2;

public abstract class ContentLayout {
    public static final b1_2 defaultContentStyle;

    static {
        G1_2.s(new S.q_2(14));
        defaultContentStyle = new b1_2(new S.q_2(15));
    }

    public static final void renderPanel(Anchor anchor, TokenSource tokenSource, ContentStyle contentStyle, TextStyleSet textStyleSet, j0.d_2 content, b0.r_2 composer, int changed) {
        composer.Y(904511636);
        int dirty;
        // Each parameter has a 3-bit slot in the flags (anchor at bits 1–3, then 4–6, and so on);
        // a zero slot is compared here, giving the slot's upper value if changed and its lower one
        // if not.
        if ((changed & 6) == 0) {
            dirty = (composer.f(anchor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(tokenSource) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(contentStyle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(textStyleSet) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(content) ? 16384 : 8192;
        }
        // The mask keeps bit 0 and each slot's lowest bit, and 9362 is 2|16|128|1024|8192, so the
        // body is skipped only when every slot reads unchanged.
        if (composer.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.T();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
            }
            composer.q();
            ShapeState shape = ProfileKeys.create(0.0F, 7);
            long color = anchor.color;
            boolean colorChanged = composer.e(color);
            Object rememberedValue = composer.L();
            // Rebuilt only when composer.e flags the color as changed or the slot still holds
            // b0.m.a.
            if (colorChanged || rememberedValue == b0.m.a) {
                rememberedValue = new R.b_2(color, w0.q_2.b(color, 0.4F));
                composer.h0(rememberedValue);
            }
            b0.h_2.b(new B4.L_2[]{ValueSupplier.INSTANCE.a(anchor), defaultContentStyle.a(tokenSource), B.k0_2.a.a(shape), LayoutStyles.KEY.a(contentStyle), R.c_2.a.a((R.b_2) rememberedValue), ColorProvider.colorProvider.a(textStyleSet)}, j0.i_2.c(-1750539308, new O6.t_2(textStyleSet, 2, content), composer), composer, 56);
        } else {
            composer.R();
        }
        b0.p0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new N6.d_2(anchor, tokenSource, contentStyle, textStyleSet, content, changed);
        }
    }

    public static final void renderPanelDefault(Anchor anchor, ContentStyle contentStyle, TextStyleSet textStyleSet, j0.d_2 content, b0.r_2 composer, int changed) {
        composer.Y(-449719819);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(anchor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(textStyleSet) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        ContentStyle contentStyle2;
        // Four slots here, so the mask is 0x493 and the all-unchanged value 1170 is 2|16|128|1024.
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.T();
            int updatedDirty;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                updatedDirty = dirty & ~0x70;
                contentStyle2 = contentStyle;
            } else {
                // The contentStyle argument is used only when bit 0 is set and composer.y() is
                // false; its slot bits are cleared either way.
                contentStyle2 = (ContentStyle) composer.j(LayoutStyles.KEY);
                updatedDirty = dirty & ~0x70;
            }
            composer.q();
            TokenSource tokenSource = (TokenSource) composer.j(defaultContentStyle);
            // Shifting by 3 moves each slot up one to match renderPanel: a changed textStyleSet
            // (256) becomes 2048 and a changed content (2048) becomes 16384, leaving the token
            // source and style slots zero so renderPanel compares them.
            int shifted = updatedDirty << 3;
            renderPanel(anchor, tokenSource, contentStyle2, textStyleSet, content, composer, updatedDirty & 0xe | shifted & 0x1c00 | shifted & 0xe000);
        } else {
            composer.R();
            contentStyle2 = contentStyle;
        }
        b0.p0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new O6.q_2(anchor, contentStyle2, textStyleSet, content, changed, 1);
        }
    }
}
