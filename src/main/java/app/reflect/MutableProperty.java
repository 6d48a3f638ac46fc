/*
 * A reflected callable that acts as a one-argument function, with get on a receiver and reset.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface MutableProperty extends ReflectFunction, Function1<Object, Object> {
    void reset();

    Object get(Object receiver);
}
