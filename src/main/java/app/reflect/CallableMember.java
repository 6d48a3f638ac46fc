package app.reflect;

import java.util.List;
import java.util.Map;

/**
 * Callable member that can be called with positional arguments or with a parameter map.
 */
public interface CallableMember extends Annotated {
    Object call(Object... args);

    Object callBy(Map arguments);

    List getParameters();

    TypeInfo getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
