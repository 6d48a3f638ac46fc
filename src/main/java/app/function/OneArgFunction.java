/*
 * Kotlin Function1 from Object to Object, with invoke redeclared.
 */
package app.function;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function1<Object, Object> {
    Object invoke(Object arg1);
}
