package app.function;

import k8.e_2;

/**
 * Takes one value plus a continuation object. The result comes back as plain Object.
 */
public interface SuspendLambda2 extends e_2 {
    Object invoke(Object arg1, Object continuation);
}
