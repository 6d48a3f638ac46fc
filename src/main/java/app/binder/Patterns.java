package app.binder;

import kotlin.text.Regex;

/**
 * Holds the regular expression that names bound to this binder must match.
 */
public abstract class Patterns {
    public static final Regex namePattern;

    static {
        // One or more characters other than *, &, %, line breaks and slashes.
        namePattern = new Regex("[^*&%\\n\\r/]+");
    }
}
