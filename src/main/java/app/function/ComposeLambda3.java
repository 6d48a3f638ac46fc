/*
 * Kotlin Function3 over Object, redeclaring invoke with three untyped arguments.
 */
package app.function;

import kotlin.jvm.functions.Function3;

public interface ComposeLambda3 extends Function3<Object, Object, Object, Object> {
    Object invoke(Object a, Object b, Object c);
}
