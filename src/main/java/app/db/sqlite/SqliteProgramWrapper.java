package app.db.sqlite;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

/**
 * Binds arguments of a compiled SQLiteProgram by 1-based position and closes it.
 */
public class SqliteProgramWrapper implements Closeable {
    private final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        this.program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public void close() {
        this.program.close();
    }
}
