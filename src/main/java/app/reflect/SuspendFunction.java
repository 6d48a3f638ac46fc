package app.reflect;

import x8.e_2;

/**
 * Reflected function that is also a two-argument function type.
 */
public interface SuspendFunction extends ReflectFunction, e_2 {
}
