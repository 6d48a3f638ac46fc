/*
 * Holds two composable lambdas that are created once when the class initializes. Each wraps a
 * singleton renderer under its own fixed integer key, so every caller shares these same instances
 * instead of allocating new ones.
 */
package app.paywall;

import composition.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda filledCloseIcon;
    public static final ComposableLambda unfilledCloseIcon;

    static {
        CloseIconComposable closeIcon = CloseIconComposable.INSTANCE;
        filledCloseIcon = new ComposableLambda(1324744308, closeIcon, false);
        ButtonLabelComposable buttonLabel = ButtonLabelComposable.INSTANCE;
        unfilledCloseIcon = new ComposableLambda(312498065, buttonLabel, false);
    }
}
