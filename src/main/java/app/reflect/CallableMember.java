/*
 * Describes a callable member. It can be called with positional arguments or with a map of
 * arguments, and it reports its parameters, return type, type parameters, visibility and
 * modifiers.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KVisibility;

public interface CallableMember extends Annotated {
    Object call(Object... args);

    Object callBy(Map arguments);

    List getParameters();

    TypeInfo getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
