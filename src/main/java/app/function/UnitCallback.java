package app.function;

import k8.e_2;

/**
 * Callback with no arguments. The result is an untyped Object, so callers cast it. ScrollableNode
 * casts it to Boolean.
 */
public interface UnitCallback extends e_2 {
    Object invoke();
}
