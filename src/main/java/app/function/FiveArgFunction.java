package app.function;

import k8.e_2;

/**
 * Five-argument callback. The arguments and result are untyped Object, so callers must cast.
 */
public interface FiveArgFunction extends e_2 {
    Object invoke(Object a, Object b, Object c, Object d, Object e);
}
