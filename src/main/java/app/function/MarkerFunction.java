/*
 * Declares nothing beyond kotlin.Function<Object>; only its type sets it apart.
 */
package app.function;

import kotlin.Function;

public interface MarkerFunction extends Function<Object> {
}
