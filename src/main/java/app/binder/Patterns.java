package app.binder;

import G8.o_2;

/**
 * Holds the regular expression that names bound to this binder must match.
 */
public abstract class Patterns {
    public static final o_2 namePattern;

    static {
        // One or more characters other than *, &, %, line breaks and slashes.
        namePattern = new o_2("[^*&%\\n\\r/]+");
    }
}
