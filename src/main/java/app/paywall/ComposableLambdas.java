/*
 * Creates two shared composable lambdas when the class loads, around the FIRST and SECOND button
 * label renderers. Each has its own fixed key and a false last flag, so every use refers to the
 * same two objects.
 */
package app.paywall;

import composition.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;

    static {
        ButtonLabelComposable buttonLabelComposable0 = ButtonLabelComposable.FIRST;
        firstLambda = new ComposableLambda(-86305219, buttonLabelComposable0, false);
        ButtonLabelComposable buttonLabelComposable1 = ButtonLabelComposable.SECOND;
        secondLambda = new ComposableLambda(1500454224, buttonLabelComposable1, false);
    }
}
