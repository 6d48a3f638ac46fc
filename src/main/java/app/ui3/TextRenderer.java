/*
 * Composables that draw an image. renderText applies a tint filter, optional description semantics
 * and a fallback size to a B0.b_2 painter. renderIcon converts a C0.g_2 vector to a painter,
 * resolves its default modifier and tint, and delegates to renderText. Both use ContentLayout's
 * 3-bit change slots, skip the body when nothing changed, and install a ComposableCallSecond for
 * replay.
 */
package app.ui3;

public abstract class TextRenderer {
    public static final p0.m defaultModifier;

    static {
        p0.m emptyModifier = p0.j_2.a;
        // Size fallback used by renderText: the empty modifier extended by G.p0_2.f with a0.y_2.d.
        defaultModifier = G.p0_2.f(emptyModifier, a0.y_2.d);
    }

    public static final void renderText(B0.b_2 painter, String contentDescription, p0.m modifier, long tint, b0.r_2 composer, int changed, int defaults) {
        composer.Y(-2142239481);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentDescription) ? 32 : 16;
        }
        // Bit 4 of defaults marks the modifier as defaulted: its slot is set to 0x180 without a
        // comparison, and the empty modifier replaces it below.
        int modifierDefault = defaults & 4;
        p0.m currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.e(tint) ? 2048 : 1024;
        }
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.T();
            p0.m baseModifier = p0.j_2.a;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
            } else if (modifierDefault != 0) {
                currentModifier = baseModifier;
            }
            composer.q();
            // For slot 2048 (changed) the filter is rebuilt; for 1024 the XOR gives 2048, not
            // above 2048, so the stored one is kept; for a slot such as 4096 composer.e decides.
            boolean tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.e(tint) || (dirty & 0xc00) == 2048;
            Object colorFilter = composer.L();
            b0.e_2 empty = b0.m.a;
            if (tintChanged || colorFilter == empty) {
                // A tint equal to w0.q_2.g gives no filter; any other tint gets w0.k_2(tint, 5).
                if (w0.q_2.c(tint, w0.q_2.g)) {
                    colorFilter = null;
                } else {
                    colorFilter = new w0.k_2(tint, 5);
                }
                composer.h0(colorFilter);
            }
            w0.k_2 filter = (w0.k_2) colorFilter;
            p0.m semantics;
            if (contentDescription != null) {
                composer.W(-536990979);
                // Rebuilt only when the description slot reads changed (32) or nothing is stored;
                // a null description falls back to the empty modifier for semantics.
                boolean descriptionChanged = (dirty & 0x70) == 32;
                Object semanticsBlock = composer.L();
                if (descriptionChanged || semanticsBlock == empty) {
                    semanticsBlock = new B.g0_2(contentDescription, 1);
                    composer.h0(semanticsBlock);
                }
                semantics = W0.m.a(baseModifier, false, (x8.c_2) semanticsBlock);
                composer.p(false);
            } else {
                composer.W(-536832197);
                composer.p(false);
                semantics = baseModifier;
            }
            // Without a usable intrinsic size the default size modifier is applied.
            long intrinsicSize = painter.d();
            // Both halves must be infinite for the fallback; a size infinite in only one half
            // keeps the empty base.
            if (!v0.d_2.a(intrinsicSize, 9205357640488583168L)) {
                long size = painter.d();
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (size & 0xffffffffL)))) {
                    baseModifier = defaultModifier;
                }
            } else {
                baseModifier = defaultModifier;
            }
            // Chained in order: caller modifier, size fallback, painter drawing with the filter,
            // then semantics.
            G.o_2.a(t0.g_2.e(currentModifier.c(baseModifier), painter, 0.0F, filter, 22).c(semantics), composer, 0);
        } else {
            composer.R();
        }
        b0.p0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ComposableCallSecond(painter, contentDescription, currentModifier, tint, changed, defaults, 1);
        }
    }

    public static final void renderIcon(C0.g_2 imageVector, String contentDescription, p0.m modifier, long tint, b0.r_2 composer, int changed, int defaults) {
        composer.Y(-126890956);
        // Unlike renderText, the vector is compared whatever slot the caller passed.
        int dirty = (composer.f(imageVector) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        p0.m currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            int tintFlag;
            // Bit 8 of defaults marks the tint as defaulted, so it is not compared, and its slot
            // is cleared once resolved.
            if ((defaults & 8) == 0 && composer.e(tint)) {
                tintFlag = 2048;
            } else {
                tintFlag = 1024;
            }
            dirty |= tintFlag;
        }
        if (composer.O(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.T();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = p0.j_2.a;
                }
                if ((defaults & 8) != 0) {
                    // The defaulted tint is the w0.q_2 held under
                    // DefaultTextStyleHolder.textStyle.
                    tint = ((w0.q_2) composer.j(DefaultTextStyleHolder.textStyle)).a;
                    dirty &= ~0x1c00;
                }
            }
            composer.q();
            // Painter slot 8 leaves bits 1–2 clear, so renderText compares the converted painter
            // itself; defaults of 0 make it use the modifier and tint as passed.
            renderText(C0.b_2.d(imageVector, composer), contentDescription, currentModifier, tint, composer, dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00, 0);
        } else {
            composer.R();
        }
        b0.p0_2 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            // On the executed path the replay stores the resolved modifier and tint.
            endRestartGroup.d = new ComposableCallSecond(imageVector, contentDescription, currentModifier, tint, changed, defaults, 0);
        }
    }
}
