/*
 * Contract for describing a type: its name, a count of indexed elements with names, nested
 * descriptors, annotations and flags, a name-to-index lookup, and inline and set queries.
 */
package app.textstyle;

import java.util.List;

public interface TypeDescriptor {
    int getCount();

    List getAnnotations();

    List getAnnotationsAt(int index);

    l.a_2 getBaseStyle();

    TypeDescriptor getElement(int index);

    String getName(int index);

    String getTypeName();

    boolean hasFlag(int index);

    int indexOf(String name);

    boolean isInline();

    boolean isSet();
}
