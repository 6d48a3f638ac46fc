package app.component;

/**
 * A measurement component living inside its host; the host tells it when to shut down.
 */
public abstract class BaseComponent {
    protected final Object host;

    public BaseComponent(Object host) {
        this.host = host;
    }

    /**
     * The host calls this at shutdown; the component releases what it holds here.
     */
    public abstract void onDestroy();
}
