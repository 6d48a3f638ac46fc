/*
 * Kotlin Function0 whose invoke takes no arguments and returns Object.
 */
package app.function;

import kotlin.jvm.functions.Function0;

public interface UnitCallback extends Function0<Object> {
    Object invoke();
}
