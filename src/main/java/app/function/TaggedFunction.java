package app.function;

import k8.e_2;

/**
 * Adds no members. It only gives a separate type name on top of the extended interface.
 */
public interface TaggedFunction extends e_2 {
}
