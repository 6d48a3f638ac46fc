/*
 * One class serves as a context key, value listener, observer, int holder and view-change
 * listener. A shared default instance and a shared ComposeHandler are created when the class
 * initializes. Neither constructor stores any state, so instances differ only by identity.
 */
package app.compose;

import androidx.compose.ui.platform.AndroidComposeView;

import app.coroutines.ContextKey;
import app.measure.Observer;
import app.values.Defaults;
import app.values.ValueListener;

public final class ComposeSingletons implements ContextKey, ValueListener, Observer, IntHolder, ViewChangeListener {
    public static final ComposeSingletons defaultInstance = new ComposeSingletons();
    public static final ComposeHandler defaultHandler = new ComposeHandler();

    public ComposeSingletons(AndroidComposeView androidComposeView, int i) {
        switch (i) {
            case 4: {
                ComposeMode[] modes = ComposeMode.values();
                return;
            }
            default: {
                Defaults defaults = Defaults.INSTANCE;
                return;
            }
        }
    }

    public ComposeSingletons() {
    }
}
