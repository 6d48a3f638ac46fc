package data.db;

import java.io.Closeable;

/** SQLite statement argument binding operations. */
public interface StatementBinder extends Closeable {
    public void bindNull(int index);

    /**
     * Indexes are positions in the statement; which base they start from is up to the
     * implementation.
     */
    public void bindLong(int index, long value);

    public void bindDouble(int index, double value);

    public void bindString(int index, String value);

    public void bindBlob(int index, byte[] value);

    /** Runs the statement as an insert and returns the new row id. */
    public long insert();

    /** Runs the statement as an update or delete and returns the rows changed. */
    public int update();
}
