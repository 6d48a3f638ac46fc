/*
 * A reflected callable that acts as a no-argument function and is read through get().
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface Property0 extends ReflectFunction, Function0<Object> {
    Object get();
}
