/*
 * Wraps one compiled SQLiteStatement as a StatementBinder and runs it either as an insert or as an
 * update/delete.
 */
package app.db.sqlite;

import android.database.sqlite.SQLiteStatement;

import data.db.StatementBinder;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements StatementBinder {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final long insert() {
        // Returns the row id of the inserted row, or -1 if the insert failed.
        return this.statement.executeInsert();
    }

    public final int update() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }
}
