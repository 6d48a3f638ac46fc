/*
 * Adds writes to PropertyGetter, so read-write delegated properties can use it.
 */
package app.property.delegate;

import kotlin.reflect.KProperty;

public interface PropertySetter extends PropertyGetter {
    void setValue(Object thisRef, KProperty<?> property, Object value);
}
