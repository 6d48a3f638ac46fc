package app.reflect;

import x8.a_2;

/**
 * Property read without a receiver.
 */
public interface Property0 extends ReflectFunction, a_2 {
    Object get();
}
