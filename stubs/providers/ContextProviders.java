// Stands in for Firebase Sessions' context provider (a Dagger InstanceFactory of the application
// Context; firebase-sessions is not served to this build).
package providers;

import android.content.Context;

public final class ContextProviders {
    private final Context context;

    private ContextProviders(Context context) {
        this.context = context;
    }

    /**
     * A null context is accepted here, unlike Dagger's InstanceFactory.create, which throws.
     */
    public static ContextProviders fromContext(Context context) {
        return new ContextProviders(context);
    }

    public Context get() {
        return context;
    }
}
