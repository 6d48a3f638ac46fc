package app.animation;

import b0.a1_2;
import b0.r_2;

import z.B0_2;
import z.f0_2;

public abstract class ColorAnimationHelper {
    static {
        z.d_2.m(0.0F, 0.0F, null, 7);
    }

    /**
     * Animates toward color. The converter is rebuilt only when the color space changes or none is
     * stored yet.
     */
    public static final a1_2 colorAnimation(long color, f0_2 animationSpec, r_2 applier) {
        // Recreate the converter when the color space changes or nothing is remembered yet
        boolean colorSpaceChanged = applier.f(w0.q_2.f(color));
        Object previousConverter = applier.L();
        // b0.m.a marks an empty slot. A converter is then created even if the color space did not
        // change.
        if (colorSpaceChanged || previousConverter == b0.m.a) {
            // Create new converter for color space transition
            x0.c_2 colorSpace = w0.q_2.f(color);
            B0_2 converter = new B0_2(AlignmentLocal.e0, new RectVectorConverter(1, colorSpace));
            // Store in composer for future recompositions
            applier.h0(converter);
            previousConverter = converter;
        }

        B0_2 converter = (B0_2) previousConverter;

        // Create the animated color state
        return z.g_2.c(
                new w0.q_2(color),
                converter,
                animationSpec,
                null,
                "ColorAnimation",
                applier,
                0,
                8
        );
    }
}
