package app.ui;

/**
 * Wraps a subject (possibly none) for state flows; the flag travels with it where a caller pairs
 * a value with one.
 */
public final class ContentHolder<T> {
    public final T subject;
    public final boolean flag;

    public ContentHolder() {
        this(null, false);
    }

    public ContentHolder(T subject) {
        this(subject, false);
    }

    /**
     * Keeps a value together with its flag, e.g. a node count and whether a sync is running.
     */
    public ContentHolder(T subject, boolean flag) {
        this.subject = subject;
        this.flag = flag;
    }
}
