/*
 * Kotlin Function4 over Object, redeclaring invoke with four untyped arguments.
 */
package app.function;

import kotlin.jvm.functions.Function4;

public interface FourArgFunction extends Function4<Object, Object, Object, Object, Object> {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
