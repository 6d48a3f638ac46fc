package app.achievement;

import J8.C_2;

/**
 * Default scope, created once when the class loads.
 */
public abstract class ScopeHolder {
    public static final O8.c_2 defaultScope = C_2.d();
}
