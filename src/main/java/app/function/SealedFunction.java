/*
 * Adds no members to kotlin.Function<Object>; only its type sets it apart.
 */
package app.function;

import kotlin.Function;

public interface SealedFunction extends Function<Object> {
}
