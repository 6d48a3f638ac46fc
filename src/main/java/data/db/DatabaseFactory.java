package data.db;

import storage.DatabaseConfiguration;

/** Factory that opens configured SQLite databases. */
public interface DatabaseFactory {
    /**
     * Returns a database opened with the given configuration.
     */
    public SqlDatabase open(DatabaseConfiguration configuration);
}
