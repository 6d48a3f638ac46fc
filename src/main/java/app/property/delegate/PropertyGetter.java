/*
 * Read side of a delegated property, receiving the owner and property metadata.
 */
package app.property.delegate;

import kotlin.reflect.KProperty;

public interface PropertyGetter {
    Object getValue(Object thisRef, KProperty<?> property);
}
