/*
 * Database handle that can switch write-ahead logging, hand out a writable SupportSQLiteDatabase,
 * and close.
 */
package data.db;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Closeable SQLite database contract. */
public interface SqlDatabase extends Closeable {
    public void setWriteAheadLoggingEnabled(boolean enabled);

    public SupportSQLiteDatabase getWritableDatabase();
}
