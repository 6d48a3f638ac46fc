package app.property.delegate;

import app.reflect.PropertyReference;

/**
 * Reads a delegated property; thisRef is the owning object and property describes the accessed
 * member.
 */
public interface PropertyGetter {
    Object getValue(Object thisRef, PropertyReference property);
}
