package app.function;

import k8.e_2;

/**
 * One-argument callback. The argument and result are untyped Object, so callers must cast.
 */
public interface OneArgFunction extends e_2 {
    Object invoke(Object arg1);
}
