/*
 * Builds shared spring specs and a vector converter once, in the static initializer, and offers
 * two factories that wrap a spec into an enter or an exit transition object. Both factories follow
 * the same path. If bit 0 of flags is set, the caller's spec is replaced by one from the same
 * d_2.m call that floatSpring uses. The spec then goes into a TransitionBuilder inside an
 * AnimationConfig, and the result wraps that config.
 */
package app.animation;

import z.A0_2;
import z.B0_2;
import z.d_2;
import z.f0_2;
import z.x_2;

import k1.i_2;
import k1.k_2;

public abstract class AnimationSpecs {
    public static final B0_2 vectorConverter;
    public static final f0_2 floatSpring;
    public static final f0_2 sizeSpring;
    public static final f0_2 offsetSpring;

    static {
        vectorConverter = new B0_2(AlignmentLocal.f0, AlignmentLocal.g0);
        floatSpring = d_2.m(0.0F, 400.0F, null, 5);
        d_2.m(0.0F, 400.0F, null, 5);
        // 1 in both the high and the low 32 bits
        long one = 1;
        // The & binds tighter than |, so this is (1 & 0xffffffffL) | (1L << 32) = 0x100000001, or
        // 4294967297.
        long packed = one & 0xffffffffL | one << 32;

        i_2 initialVel = new i_2(packed);
        offsetSpring = d_2.m(0.0F, 400.0F, initialVel, 1);

        k_2 initialVel2 = new k_2(packed);
        sizeSpring = d_2.m(0.0F, 400.0F, initialVel2, 1);
    }

    public static EnterExitState createEnterTransition(
            A0_2 animationSpec,
            int flags) {
        x_2 spec = animationSpec;
        EnterExitState built;
        int mask = flags;
        // Only bit 0 is tested. For example, flags 1 or 3 discard animationSpec, while flags 0 or
        // 2 keep it as passed.
        if ((mask & 1) != 0) {
            spec = d_2.m(0.0F, 400.0F, null, 5);
        }
        final AnimationConfig config = new AnimationConfig(new TransitionBuilder(spec), null, null, null, null, 126);

        built = new EnterExitState(config);
        return built;
    }

    public static ExitState createExitTransition(
            A0_2 animationSpec,
            int flags) {
        x_2 spec = animationSpec;
        ExitState built;
        int mask = flags;
        // Same bit-0 rule as createEnterTransition, so both factories build their config the same
        // way.
        if ((mask & 1) != 0) {
            spec = d_2.m(0.0F, 400.0F, null, 5);
        }
        final AnimationConfig config = new AnimationConfig(new TransitionBuilder(spec), null, null, null, null, 126);

        built = new ExitState(config);
        return built;
    }
}
