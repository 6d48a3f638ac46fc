package app.ui3;

public final class SpringSpecs implements TokenSource {
    public static final SpringSpecs INSTANCE = new SpringSpecs();
    /**
     * Bouncy specs use 0.9 as the first argument and stiff specs use 1.0. Within each group the
     * second argument rises from Low to High.
     */
    public static final z.f0_2 bouncyMedium = z.d_2.m(0.9F, 700.0F, null, 4);
    public static final z.f0_2 bouncyHigh = z.d_2.m(0.9F, 1400.0F, null, 4);
    public static final z.f0_2 bouncyLow = z.d_2.m(0.9F, 300.0F, null, 4);
    public static final z.f0_2 stiffMedium = z.d_2.m(1.0F, 1600.0F, null, 4);
    public static final z.f0_2 stiffHigh = z.d_2.m(1.0F, 3800.0F, null, 4);
    public static final z.f0_2 stiffLow = z.d_2.m(1.0F, 800.0F, null, 4);
}
