/*
 * Class with no members, exposing one shared INSTANCE.
 */
package app.ui3;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
