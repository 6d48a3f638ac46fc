/*
 * Creates process-wide singletons in a static initializer: the holder is assigned first, then one
 * VersionedImpl is built.
 */
package app.compat2;

public final class SharedInstances {
    public static final SharedInstances holder;
    public static final VersionedImpl implementation;

    static {
        SharedInstances sharedInstances = new SharedInstances();
        holder = sharedInstances;
        implementation = new VersionedImpl();
    }
}
