/*
 * Describes a type: whether it is nullable, its classifier and its type arguments, along with its
 * annotations.
 */
package app.reflect;

import java.util.List;

public interface TypeInfo extends Annotated {
    boolean isNullable();

    ReflectClass classifier();

    List arguments();
}
