/*
 * Adds, renames, drops and inspects columns of the one table named at construction, by building
 * SQL text around that name and running it. Each method that talks to the database directly gets a
 * fresh connection from Kanexon().db() and closes it in its finally block, while drop, key and
 * copy changes go through DbUpdater. The connection, statement and result set fields are shared by
 * every method and reassigned on each call, so they hold state only for the call in progress.
 */
package app.db.schema;

import app.db.query.DbUpdater;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DbColumns {

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSetMetaData rsmd = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
    String TABLE_NAME;

    /**
     * The name is pasted into every statement as given, so it must already be a valid identifier
     * for the database.
     */
    public DbColumns(String tableName) {
        this.TABLE_NAME = tableName;
    }

    /**
     * The map goes from column name to SQL type text. Each entry goes through add, which skips
     * columns already present, so calling this again with the same map changes nothing. An
     * exception stops the loop and leaves the remaining columns unadded.
     */
    public void checkColumns(Map tMap) {
        try {
            List<String> cols = new ArrayList<>(tMap.keySet());
            for (int i = 0; i < cols.size(); i++) {
                String columnName = cols.get(i);
                // A null type becomes the text "null" here.
                String dataType = String.valueOf(tMap.get(columnName));
                add(columnName, dataType);
            }
        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }
    }

    /**
     * For example, add("NAME", "VARCHAR(50)") on table T runs ALTER TABLE T ADD COLUMN NAME
     * VARCHAR(50), but only when columnExists reports no such column. An SQL failure is printed
     * and not rethrown.
     */
    public void add(String ColumnName, String Datatype) {
        if (columnExists(ColumnName)) {
            return;
        }
        System.out.println("Creating " + ColumnName);
        String query = " ALTER TABLE " + this.TABLE_NAME + "  ADD COLUMN " + ColumnName + "  " + Datatype + " ";
        try {
            conn = new Kanexon().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        } finally {
            try {
                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Does nothing when the old column is absent. The table's triggers are dropped before the
     * rename runs.
     */
    public void rename(String oldName, String newName) {
        if (columnExists(oldName) != true) {
            return;
        }
        new Triggers_Drop().dropTriggers(this.TABLE_NAME);
        // Gives, for example, RENAME COLUMN T.OLD TO NEW.
        String query = "RENAME COLUMN " + this.TABLE_NAME + "." + oldName + " TO " + newName;
        try {
            conn = new Kanexon().db();
            stmtt = conn.createStatement();
            stmtt.executeUpdate(query);
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        } finally {
            try {
                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
    }

    public void dropColumn(String columnName) {
        String query = " ALTER TABLE " + this.TABLE_NAME + " DROP COLUMN " + columnName;
        new DbUpdater().setQuery(query).execute();
    }

    /**
     * NOT NULL is applied first because a primary key column cannot hold nulls. Reversing the two
     * statements would make the key step fail on a nullable column.
     */
    public void setPrimary(String column) {
        String notNull = "ALTER TABLE " + this.TABLE_NAME + " ALTER COLUMN " + column + " NOT NULL";
        String addPrimary = "ALTER TABLE " + this.TABLE_NAME + " ADD PRIMARY KEY (" + column + ")";
        new DbUpdater().setQuery(notNull).execute();
        new DbUpdater().setQuery(addPrimary).execute();
    }

    /**
     * Has no WHERE clause, so every row of the table gets toColumn set from its own fromColumn
     * value.
     */
    public void copyValue(String fromColumn, String toColumn) {
        String copyValue = "UPDATE " + this.TABLE_NAME + " SET " + toColumn + " = " + fromColumn;
        new DbUpdater().setQuery(copyValue).execute();
    }

    /**
     * Prepares a one-row SELECT and reads only its metadata, without executing it. The result is
     * the Java class name JDBC maps the column to, such as java.lang.Integer, or an empty string
     * when preparation fails.
     */
    public String getDataType(String column) {
        String dataType = "";
        String query = "SELECT " + column + " FROM " + this.TABLE_NAME + " FETCH FIRST 1 ROW ONLY";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rsmd = stmt.getMetaData();
            dataType = rsmd.getColumnClassName(1);
        } catch (SQLException ex) {
            System.out.println("Error in loading values: " + ex.toString());
        } finally {
            try {
                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return dataType;
    }

    /**
     * Asks the JDBC metadata for columns matching this table and column name. The first match is
     * enough to return true, and an SQL error gives false.
     */
    public boolean columnExists(String ColumnName) {
        System.out.println("Checking column: " + ColumnName + " in " + this.TABLE_NAME);
        boolean found = false;
        try {
            conn = new Kanexon().db();
            md = conn.getMetaData();
            rs = md.getColumns(null, null, this.TABLE_NAME, ColumnName);
            if (rs.next()) {
                found = true;
                System.out.println("Exists");
            }
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println(ex.toString());
            }
        }
        return found;
    }

    /**
     * Looks only at a column literally named ID. JDBC reports IS_AUTOINCREMENT as YES or NO, so
     * the method returns true only for YES. It returns false when there is no ID column, because
     * the default NO stays in place.
     */
    public boolean checkAutoIncrement() {
        String isAutoIncrement = "NO";
        try {
            conn = new Kanexon().db();
            md = conn.getMetaData();
            rs = md.getColumns(null, null, this.TABLE_NAME, "ID");
            if (rs.next()) {
                isAutoIncrement = rs.getString("IS_AUTOINCREMENT");
            }
        } catch (SQLException ex) {
            System.out.println(ex.toString());
        } finally {
            try {
                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return isAutoIncrement.equals("YES");
    }
}
