package app.function;

import k8.e_2;

/**
 * Four-argument callback. The arguments and result are untyped Object, so callers must cast.
 */
public interface FourArgFunction extends e_2 {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
