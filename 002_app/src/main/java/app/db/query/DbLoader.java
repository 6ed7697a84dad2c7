package app.db.query;

import data.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one read query: build, bind, run. The connection is opened per call and closed before
 * returning; SQL errors are printed, never thrown.
 */
public class DbLoader {

    String query = "";
    List<Object> params = new ArrayList<>();

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    /**
     * Binds at a 1-based index.
     */
    public DbLoader bindParam(int index, Object value) {
        // Pads with nulls, so a gap binds as NULL. Binding index 3 first gives [null, null, v].
        // The index must be 1 or more.
        while (params.size() < index) {
            params.add(null);
        }
        params.set(index - 1, value);
        return this;
    }

    public DbLoader bindParam(int index, long value) {
        return bindParam(index, (Object) value);
    }

    public DbLoader bindParam(int index, String value) {
        return bindParam(index, (Object) value);
    }

    /**
     * Binds at the next index, starting from 1.
     */
    public DbLoader bindParam(long value) {
        // Appends after the highest index bound so far, including any padding.
        params.add(value);
        return this;
    }

    public DbLoader bindParam(double value) {
        params.add(value);
        return this;
    }

    public DbLoader bindParam(String value) {
        params.add(value);
        return this;
    }

    /**
     * Protected so a subclass can supply another connection.
     */
    protected Connection connect() throws SQLException {
        return new Kanexon().db();
    }

    /**
     * Hands the result set, before its first row, to the callback; on an SQL error the callback
     * is not called.
     */
    public void load(OnLoad onLoad) {
        // A null connection throws a NullPointerException. It is caught below and printed, and the
        // callback is not called.
        try (Connection conn = connect();
                PreparedStatement stmt = conn.prepareStatement(query)) {
            // Parameters bind in list order, so list position i goes to placeholder i + 1.
            for (int i = 0; i < params.size(); i++) {
                stmt.setObject(i + 1, params.get(i));
            }
            try (ResultSet rs = stmt.executeQuery()) {
                onLoad.result(rs);
            }
        } catch (SQLException | NullPointerException ex) {
            System.out.println("Error in Query: " + query);
            System.out.println("Error: " + ex.toString());
        }
    }

    public void load(OnResult.OnExists onExists) {
        // An array so the lambda can write to it. It stays false on a failed query, so a failure
        // reports notExists.
        boolean[] found = {false};
        load((ResultSet rs) -> {
            try {
                found[0] = rs.next();
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });
        if (found[0]) {
            onExists.exists();
        } else {
            onExists.notExists();
        }
    }

    /**
     * Column 1 of the first row, or 0 when there is no row or it is NULL.
     */
    public double getSum() {
        return getDoubleValue(1);
    }

    public int getCount() {
        return getIntValue(1);
    }

    /**
     * Narrowing truncates: a column value of 2.9 read here gives 2.
     */
    public int getIntValue(int column) {
        return value(column).intValue();
    }

    public long getLongValue(int column) {
        return value(column).longValue();
    }

    public double getDoubleValue(int column) {
        return value(column).doubleValue();
    }

    /**
     * The given 1-based column of the first row, 0 when there is no row or it is not a number.
     */
    private Number value(int column) {
        // 0 stands for no row, a NULL or non-number, or a failed query, so a real 0 cannot be told
        // apart from these.
        Number[] value = {0};
        load((ResultSet rs) -> {
            try {
                if (rs.next() && rs.getObject(column) instanceof Number) {
                    value[0] = (Number) rs.getObject(column);
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });
        return value[0];
    }
}
