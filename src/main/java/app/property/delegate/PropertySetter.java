package app.property.delegate;

import app.reflect.PropertyReference;

/**
 * A writable delegate adds setValue to the read access of PropertyGetter.
 */
public interface PropertySetter extends PropertyGetter {
    void setValue(Object thisRef, PropertyReference property, Object value);
}
