package app.achievement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one shared AtomicBoolean that is reachable as both flag and initialized.
 */
public abstract class FlagHolder {
    public static final AtomicBoolean flag = new AtomicBoolean();
    public static final AtomicBoolean initialized = flag;
}
