/*
 * Holds one shared ComposeKey built from DefaultStateSource.DEFAULT.
 */
package app.compose;

import app.runtime.ComposeKey;

public abstract class DefaultStateHolder {
    public static final ComposeKey defaultState = new ComposeKey(DefaultStateSource.DEFAULT);
}
