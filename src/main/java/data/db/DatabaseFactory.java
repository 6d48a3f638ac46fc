package data.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Factory that opens configured SQLite databases. */
public interface DatabaseFactory {
    /**
     * Returns a database opened with the given configuration.
     */
    public SqlDatabase create(SupportSQLiteOpenHelper.Configuration configuration);
}
