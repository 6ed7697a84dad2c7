package app.sqlitedb.query;

import app.db.query.DbLoader;
import app.sqlitedb.conn.SQLiteDb;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * DbLoader on the fiscal year's SQLite file of SQLiteDb instead of the Derby database.
 */
public class SQLiteLoader extends DbLoader {

    /**
     * Each load asks SQLiteDb for a connection; the rest stays in DbLoader.
     */
    @Override
    protected Connection connect() throws SQLException {
        return SQLiteDb.get().getConnection();
    }
}
