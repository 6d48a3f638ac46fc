/*
 * Shared blocks created once at class load: contentA wraps the back-arrow IconLambda and contentB
 * the empty one.
 */
package app.ui;

import composables.ComposableBlock;

public abstract class ComposableCache {
    public static final ComposableBlock contentA = new ComposableBlock(-1309945050, IconLambda.backArrowInstance, false);
    public static final ComposableBlock contentB = new ComposableBlock(-23764729, IconLambda.emptyInstance, false);
}
