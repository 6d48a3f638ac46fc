/*
 * Anything that can list its own annotations.
 */
package app.reflect;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
