package app.function;

import k8.e_2;

/**
 * Three-argument callback. The arguments and result are untyped, so callers must cast.
 */
public interface ComposeLambda3 extends e_2 {
    Object invoke(Object a, Object b, Object c);
}
