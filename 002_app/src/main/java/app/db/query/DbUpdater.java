package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds and runs write statements. setQuery sets the single statement that execute*() runs;
 * addQuery queues statements that executeAll/executeRows run in one transaction. A connection is
 * opened per execute call and closed before it returns; SQL errors are printed, never thrown.
 */
public class DbUpdater {

    /**
     * One statement, with its values in placeholder order.
     */
    static class Stmt {
        String sql;
        List<Object> values = new ArrayList<>();

        Stmt(String sql) {
            this.sql = sql;
        }
    }

    Stmt stmt = new Stmt("");
    List<Stmt> queue = new ArrayList<>();
    /**
     * Set by every run: true unless the commit succeeded. This lets callbacks tell a real 0 rows
     * apart from a failure.
     */
    boolean failed;

    /**
     * Replaces the statement and drops any values bound so far, so bind only after setQuery.
     */
    public DbUpdater setQuery(String query) {
        stmt = new Stmt(query);
        return this;
    }

    /**
     * An INSERT of cols.
     */
    public DbUpdater setQuery(String tableName, Map cols) {
        stmt = toStmt(new DbQuery(tableName).build(cols));
        return this;
    }

    /**
     * An INSERT of cols whose generated id executeAndGetId() reads back.
     */
    public DbUpdater setQuery(String tableName, Map cols, boolean returnKey) {
        return setQuery(tableName, cols);
    }

    /**
     * An UPDATE of cols WHERE each key of where equals its value.
     */
    public DbUpdater setQuery(String tableName, Map cols, Map where) {
        stmt = toStmt(new DbQuery(tableName).build(cols, where));
        return this;
    }

    /**
     * Queued statements are separate from the single statement. bindParam never reaches them.
     */
    public void addQuery(String query) {
        queue.add(new Stmt(query));
    }

    public void addQuery(String tableName, Map cols) {
        queue.add(toStmt(new DbQuery(tableName).build(cols)));
    }

    public void addQuery(String tableName, Map cols, Map where) {
        queue.add(toStmt(new DbQuery(tableName).build(cols, where)));
    }

    /**
     * Column values first, then WHERE values, matching the placeholder order of an UPDATE built by
     * DbQuery.
     */
    private static Stmt toStmt(DbQuery q) {
        Stmt s = new Stmt(q.getQuery());
        s.values.addAll(q.getColumnValues());
        s.values.addAll(q.getParamValues());
        return s;
    }

    /**
     * Binds at the next index, starting from 1.
     */
    public DbUpdater bindParam(Object value) {
        // Values from a map-built statement are already in place, so values bound here come after
        // them.
        stmt.values.add(value);
        return this;
    }

    public DbUpdater bindParam(String value) {
        return bindParam((Object) value);
    }

    public DbUpdater bindParam(long value) {
        return bindParam((Object) value);
    }

    public DbUpdater bindParam(int value) {
        return bindParam((Object) value);
    }

    public DbUpdater bindParam(double value) {
        return bindParam((Object) value);
    }

    public DbUpdater bindParam(List<Object> values) {
        stmt.values.addAll(values);
        return this;
    }

    public void execute() {
        executeRow();
    }

    /**
     * Calls back only when the statement ran.
     */
    public void execute(OnUpdate.OnExecuteRow onUpdate) {
        // rows can be 0 on success, when nothing matched. It is failed, not rows, that decides the
        // callback.
        int rows = executeRow();
        if (!failed) {
            onUpdate.success(rows);
        }
    }

    /**
     * Rows affected, 0 on error.
     */
    public int executeRow() {
        List<Stmt> one = new ArrayList<>();
        one.add(stmt);
        return run(one, false);
    }

    /**
     * The generated key of the row inserted, 0 when there is none.
     */
    public long executeAndGetId() {
        // Reads the first generated key. An UPDATE, or a table with no generated column, leaves 0.
        List<Stmt> one = new ArrayList<>();
        one.add(stmt);
        long[] id = {0};
        run(one, true, id);
        return id[0];
    }

    /**
     * Runs every queued statement in one transaction; on an error none takes effect and 0 comes
     * back.
     */
    public int executeRows() {
        // The queue is not cleared, so calling this again runs the same statements again.
        return run(queue, false);
    }

    public void executeAll(OnUpdate.OnExecuteRow onUpdate) {
        int rows = executeRows();
        if (!failed) {
            onUpdate.success(rows);
        }
    }

    private int run(List<Stmt> stmts, boolean returnKey) {
        return run(stmts, returnKey, new long[1]);
    }

    private int run(List<Stmt> stmts, boolean returnKey, long[] id) {
        // Assumed failed until the commit, so every early exit, including a null connection,
        // reports failure.
        failed = true;
        int rows = 0;
        // A new connection per run. A null one returns 0 without printing anything.
        Connection conn = new Kanexon().db();
        if (conn == null) {
            return 0;
        }
        String sql = "";
        try {
            // With auto-commit off, the whole list is one transaction: an error in any statement
            // rolls back the ones before it.
            conn.setAutoCommit(false);
            for (Stmt s : stmts) {
                // Kept so the log names the statement that failed.
                sql = s.sql;
                try (PreparedStatement pst = returnKey
                        ? conn.prepareStatement(s.sql, Statement.RETURN_GENERATED_KEYS)
                        : conn.prepareStatement(s.sql)) {
                    for (int i = 0; i < s.values.size(); i++) {
                        Object v = s.values.get(i);
                        if (v == null) {
                            // setNull needs an SQL type. It is taken from the driver's parameter
                            // metadata, since a null value carries none.
                            pst.setNull(i + 1, pst.getParameterMetaData().getParameterType(i + 1));
                        } else {
                            pst.setObject(i + 1, v);
                        }
                    }
                    // Summed over all statements: two UPDATEs touching 3 and 2 rows give 5.
                    rows += pst.executeUpdate();
                    if (returnKey) {
                        try (ResultSet rs = pst.getGeneratedKeys()) {
                            if (rs.next()) {
                                // Written per statement, so with several statements the last key
                                // found wins.
                                id[0] = rs.getLong(1);
                            }
                        }
                    }
                }
            }
            conn.commit();
            failed = false;
        } catch (SQLException ex) {
            // Reset so a failure never reports rows from statements that were rolled back.
            rows = 0;
            System.out.println("Error in Query: " + sql);
            System.out.println("Error: " + ex.toString());
            try {
                // A failing rollback is ignored; the connection is closed below either way.
                conn.rollback();
            } catch (SQLException e) {
            }
        } finally {
            try {
                // Restored before close so a pooled connection is not handed out again with
                // auto-commit off.
                conn.setAutoCommit(true);
                conn.close();
            } catch (SQLException e) {
            }
        }
        return rows;
    }
}
