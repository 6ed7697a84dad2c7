/*
 * Manages tables and views in the APP schema: it creates, checks, drops, renames, lists, describes
 * and compresses them. createTable turns a class's Table and DataType annotations into a CREATE
 * TABLE statement. It runs that statement only when the table is missing, then hands the same
 * column map to DbColumns to add any new columns and to DbIndex to build indexes. Listing queries
 * read the SYS.SYSTABLES and SYS.SYSSCHEMAS catalogs. Each method opens its own connection and
 * closes it before returning.
 */
package app.db.schema;

import data.Kanexon;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbTables<T> {

    /**
     * These fields are shared by all methods and overwritten on each call. They are not kept open
     * between calls.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    ResultSetMetaData rsmd = null;
    T obj;

    /**
     * The class must carry a Table annotation, because its tableName is read without a null check.
     * Only public fields annotated with DataType become columns. Their order follows getFields,
     * which the JDK does not guarantee.
     */
    public void createTable(Class klass) {

        Table table = (Table) klass.getAnnotation(Table.class);

        String tName = table.tableName();
        StringBuilder buildr = new StringBuilder("CREATE TABLE " + tName + " ( ");

        Map tMap = new HashMap();

        Field[] fields = klass.getFields();
        int fcount = 0;

        // Only annotated fields become columns; count them to know where the list ends
        int annotated = 0;
        for (Field f : fields) {
            if (f.isAnnotationPresent(DataType.class)) {
                annotated++;
            }
        }

        // With fields id INT and name VARCHAR(20), the builder yields CREATE TABLE T ( id INT,
        // name VARCHAR(20) ). The annotated count is what puts the closing parenthesis after the
        // last column and not after the last field.
        for (Field f : fields) {
            if (f.isAnnotationPresent(DataType.class)) {
                fcount++;
                String col = f.getName();
                String dType = f.getAnnotation(DataType.class).type();
                buildr.append(col).append(" ").append(dType);
                buildr.append(annotated == fcount ? " ) " : ", ");
                tMap.put(col, dType);
            }
        }
        // When the table already exists, the CREATE is skipped, and checkColumns then adds only
        // the annotated columns it lacks. This way an existing table gains newly annotated fields.
        createIfNotExists(tName, buildr.toString());
        new DbColumns(tName).checkColumns(tMap);
        new DbIndex<T>().createIndex(klass);
    }

    /**
     * Builds the same kind of statement from a map of column to type, in the map's key order. For
     * example, {A=INT} gives CREATE TABLE X ( A INT ). It returns true whether or not the table
     * was created.
     */
    public boolean createIfNotExists(String tableName, Map map) {
        List<String> cols = new ArrayList(map.keySet());
        StringBuilder buildr = new StringBuilder(
                "CREATE TABLE " + tableName + " ( "
        );

        for (int i = 0; i < cols.size(); i++) {
            buildr.append(cols.get(i))
                    .append(" ").append(map.get(cols.get(i)))
                    .append(i < cols.size() - 1 ? ", " : " ) ");
        }
        String query = buildr.toString();
        createIfNotExists(tableName, query);
        return true;
    }

    /**
     * Returns the result of CreateTable when the table is absent, and false when it already
     * exists.
     */
    public boolean createIfNotExists(String tableName, String query) {
        System.out.println(query);
        if (!TableCreated(tableName)) {
            return CreateTable(tableName, query);
        }
        return false;
    }

    /**
     * No table type filter is passed to getTables, so a view with this name also counts as found.
     * DropViewIfExists relies on that. An SQL error returns false, and the finally block still
     * closes the resources.
     */
    public boolean TableCreated(String TableName) {
        System.out.print("Checking " + TableName + "...");
        boolean found = false;
        try {
            conn = new Kanexon().db();
            md = conn.getMetaData();
            rs = md.getTables(null, null, TableName, null);
            if (rs.next()) {
                found = true;
                System.out.println(TableName + " Exists.");
            } else {
                found = false;
                System.out.println("Not found... Will be created.");
            }
        } catch (SQLException e) {
            return found;
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        return found;
    }

    /**
     * Returns true only when the DROP VIEW statement completes. Errors are printed, not thrown.
     */
    public boolean DropView(String TableName) {
        boolean success = false;
        String query = " DROP VIEW " + TableName + " ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.executeUpdate();
            System.out.println(TableName + " Dropped.");
            success = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                conn.close();
            } catch (SQLException e) {
            }
        }
        return success;
    }

    /**
     * A view that is not there counts as success.
     */
    public boolean DropViewIfExists(String TableName) {
        if (TableCreated(TableName)) {
            return DropView(TableName);
        }
        return true;
    }

    /**
     * Same pattern as DropView, using DROP TABLE.
     */
    public boolean DropTable(String TableName) {
        boolean success = false;
        String query = " DROP TABLE " + TableName + " ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.executeUpdate();
            System.out.println(TableName + " Dropped.");
            success = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                conn.close();
            } catch (SQLException e) {
            }
        }
        return success;
    }

    /**
     * A missing table counts as success.
     */
    public boolean DropTableIfExists(String TableName) {
        if (TableCreated(TableName)) {
            return DropTable(TableName);
        }
        return true;
    }

    public boolean CreateTable(String TableName, String query) {
        boolean success = false;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.executeUpdate();
            System.out.println(TableName + " Created.");
            success = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                conn.close();
            } catch (SQLException e) {
            }
        }
        return success;
    }

    public boolean renameTable(String OldTable, String newTable) {
        boolean success = false;
        // The old name is qualified with the APP schema, while the new name is left unqualified.
        String query = "RENAME TABLE APP." + OldTable + " TO " + newTable;
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.executeUpdate();
            System.out.println(newTable + " Created.");
            success = true;
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                conn.close();
            } catch (SQLException e) {
            }
        }
        return success;
    }

    /**
     * Returns the names of user tables, TABLETYPE T, in the APP schema. The list is empty when the
     * query fails.
     */
    public List<String> getTableList() {
        List<String> tList = new ArrayList();

        String query
                = "SELECT ST.TABLENAME FROM SYS.SYSTABLES ST "
                + " LEFT OUTER JOIN SYS.SYSSCHEMAS SS ON ST.SCHEMAID = SS.SCHEMAID"
                + " WHERE SS.SCHEMANAME = 'APP' AND ST.TABLETYPE = 'T' ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            while (rs.next()) {
                tList.add(rs.getString(1));
            }
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {
                stmt.close();
                rs.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        }
        return tList;
    }

    /**
     * After one pass, the view list is read again and the method recurses until it is empty. This
     * covers views that could not be dropped while another view still depended on them.
     */
    public void dropAllViews() {
        System.out.println("Removing views..");
        List<String> views = getViewList();
        for (String view : views) {
            DropViewIfExists(view);
        }
        // Lets ensure all views are deleted
        views = getViewList();
        if (!views.isEmpty()) {
            dropAllViews();
        }
    }

    /**
     * Same catalog query as getTableList, but filtered on TABLETYPE V, so it returns the APP
     * schema's views.
     */
    public List<String> getViewList() {
        List<String> tList = new ArrayList();

        String query
                = "SELECT ST.TABLENAME FROM SYS.SYSTABLES ST "
                + " LEFT OUTER JOIN SYS.SYSSCHEMAS SS ON ST.SCHEMAID = SS.SCHEMAID"
                + " WHERE SS.SCHEMANAME = 'APP' AND ST.TABLETYPE = 'V' ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rs = stmt.executeQuery();
            while (rs.next()) {
                tList.add(rs.getString(1));
            }
        } catch (SQLException ex) {
            System.out.println(ex);
        } finally {
            try {
                stmt.close();
                rs.close();
                conn.close();
            } catch (SQLException e) {
            }
        }
        return tList;
    }

    /**
     * The statement is only prepared, not run, so this works on an empty table too. Each entry
     * holds the column name, the SQL type name and the display size as text, for example {"ID",
     * "INTEGER", "11"}.
     */
    public ArrayList<String[]> getTableDetail(String tableName) {
        String query = "SELECT * FROM " + tableName + " FETCH FIRST 1 ROW ONLY";
        ArrayList<String[]> colList = new ArrayList();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            rsmd = stmt.getMetaData();

            int columnCount = rsmd.getColumnCount();
            for (int i = 1; i <= columnCount; i++) {
                String[] str = {rsmd.getColumnName(i), rsmd.getColumnTypeName(i), rsmd.getColumnDisplaySize(i) + ""};
                colList.add(str);
            }
        } catch (SQLException ex) {
            System.out.println("Error in loading values: " + ex.toString());
        } finally {
            closeRes();
        }
        return colList;
    }

    /**
     * Runs SYSCS_UTIL.SYSCS_COMPRESS_TABLE for an APP table. A nonzero third argument selects
     * sequential mode. The connection comes from app.db.conn.Kanexon().getConnection(), not from
     * the db() used by the other methods.
     */
    public void compress(String tableName) {
        CallableStatement callable = null;
        try {
            conn = new app.db.conn.Kanexon().getConnection();
            callable = conn.prepareCall("CALL SYSCS_UTIL.SYSCS_COMPRESS_TABLE(?, ?, ?)");
            callable.setString(1, "APP");
            callable.setString(2, tableName);
            callable.setShort(3, (short) 1);
            callable.execute();
        } catch (SQLException ex) {
            System.out.println(ex);
        }
        try {
            callable.close();
            conn.close();
        } catch (SQLException e) {
        }
    }

    /**
     * Closes the shared statement and connection and ignores any close failure.
     */
    private void closeRes() {
        try {
            if (stmt != null) {
                stmt.close();
            }
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
        }
    }
}
