package data.db;

import java.io.Closeable;

import sqlite.DatabaseHandle;

/** Closeable SQLite database contract. */
public interface SqlDatabase extends Closeable {
    public void setWriteAheadLoggingEnabled(boolean enabled);

    /**
     * Returns the handle used for writes.
     */
    public DatabaseHandle getWritableDatabase();
}
