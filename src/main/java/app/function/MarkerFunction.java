package app.function;

import k8.e_2;

/**
 * Adds no members. It only contributes a distinct type that extends the same base.
 */
public interface MarkerFunction extends e_2 {
}
