/*
 * A set of items that also reports its size, whether it is empty and whether it is enabled.
 */
package app.ui.input;

import java.util.Set;

public interface ItemSource {
    int size();

    boolean isEmpty();

    boolean isEnabled();

    Set items();
}
