/*
 * A reflected callable that also acts as a two-argument function.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction extends ReflectFunction, Function2<Object, Object, Object> {
}
