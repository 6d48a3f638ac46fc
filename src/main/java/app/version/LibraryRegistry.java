/*
 * Holds a mutable set of entries plus a volatile slot for a shared instance. Every variant gets
 * its own empty HashSet.
 */
package app.version;

import java.util.HashSet;

public final class LibraryRegistry {
    public final HashSet entries;
    public static volatile LibraryRegistry instance;

    public LibraryRegistry(int variant) {
        switch (variant) {
            case 1:
                entries = new HashSet();
                return;
            default:
                entries = new HashSet();
                return;
        }
    }
}
