package app.reflect;

import x8.c_2;

/**
 * Property read from a receiver that can also be reset.
 */
public interface MutableProperty extends ReflectFunction, c_2 {
    void reset();

    Object get(Object receiver);
}
