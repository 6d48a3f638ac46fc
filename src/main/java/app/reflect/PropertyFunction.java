/*
 * Joins MutableProperty and ReflectFunction into one type without adding members.
 */
package app.reflect;

public interface PropertyFunction extends MutableProperty, ReflectFunction {
}
