/*
 * Kotlin Function2 over Object whose second invoke parameter is named continuation.
 */
package app.function;

import kotlin.jvm.functions.Function2;

public interface SuspendLambda2 extends Function2<Object, Object, Object> {
    Object invoke(Object arg1, Object continuation);
}
