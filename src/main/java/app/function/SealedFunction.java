package app.function;

import k8.e_2;

/**
 * Adds no members. It is only a separate type name extending the same base interface.
 */
public interface SealedFunction extends e_2 {
}
