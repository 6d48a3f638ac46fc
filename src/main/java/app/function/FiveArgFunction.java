/*
 * Kotlin Function5 with Object for all five arguments and the result.
 */
package app.function;

import kotlin.jvm.functions.Function5;

public interface FiveArgFunction extends Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object a, Object b, Object c, Object d, Object e);
}
