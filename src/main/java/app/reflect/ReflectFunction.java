/*
 * A CallableMember under another name that adds no members.
 */
package app.reflect;

public interface ReflectFunction extends CallableMember {
}
