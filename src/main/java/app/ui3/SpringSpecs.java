/*
 * Singleton TokenSource that also holds six Compose spring specs in two groups, with no visibility
 * threshold: damping ratio 0.9 with stiffness 300, 700 and 1400, and damping ratio 1.0 with
 * stiffness 800, 1600 and 3800. At ratio 1.0 the springs are critically damped and do not
 * overshoot; at 0.9 they overshoot slightly. Within each group a higher stiffness settles faster.
 */
package app.ui3;

public final class SpringSpecs implements TokenSource {
    public static final SpringSpecs INSTANCE = new SpringSpecs();
    public static final androidx.compose.animation.core.SpringSpec bouncyMedium = androidx.compose.animation.core.AnimationSpecKt.spring(0.9F, 700.0F, null);
    public static final androidx.compose.animation.core.SpringSpec bouncyHigh = androidx.compose.animation.core.AnimationSpecKt.spring(0.9F, 1400.0F, null);
    public static final androidx.compose.animation.core.SpringSpec bouncyLow = androidx.compose.animation.core.AnimationSpecKt.spring(0.9F, 300.0F, null);
    public static final androidx.compose.animation.core.SpringSpec stiffMedium = androidx.compose.animation.core.AnimationSpecKt.spring(1.0F, 1600.0F, null);
    public static final androidx.compose.animation.core.SpringSpec stiffHigh = androidx.compose.animation.core.AnimationSpecKt.spring(1.0F, 3800.0F, null);
    public static final androidx.compose.animation.core.SpringSpec stiffLow = androidx.compose.animation.core.AnimationSpecKt.spring(1.0F, 800.0F, null);
}
