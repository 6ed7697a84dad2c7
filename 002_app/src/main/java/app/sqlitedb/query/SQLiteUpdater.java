/*
 * Runs inserts and updates against the SQLite connection taken at construction, in three styles.
 * addQuery queues prepared statements for executeAll to run as one transaction. setQuery with a
 * table and column map builds a single statement through DbQuery. setQuery with raw SQL, followed
 * by chained bindParam calls, fills placeholders in order. Every execute method commits and then
 * closeResource closes the connection, so an instance serves one execution and a new one is needed
 * for the next.
 */
package app.sqlitedb.query;

import app.db.query.DbQuery;
import app.db.query.OnUpdate;
import app.sqlitedb.conn.SQLiteDb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SQLiteUpdater {
    /**
     * Each instance opens its own connection, with auto-commit off, through
     * SQLiteDb.getConnection.
     */
    public SQLiteUpdater() { conn = SQLiteDb.get().getConnection(); }
    
    public void addQuery(String tableName, Map cols, Map param) {
        try {
            // DbQuery supplies the SQL plus the column values and the where-parameter values; the
            // SQL text is also recorded in queries.
            DbQuery dbQ = new DbQuery(tableName).build(cols, param);
            queries.add(dbQ.getQuery());
            // Placeholders are numbered from 1. Column values are bound first and parameter values
            // continue from there, so two columns and one parameter fill positions 1, 2 and 3;
            // this must match DbQuery's placeholder order.
            int paramIndex = 1;

            PreparedStatement pStmt = conn.prepareStatement(dbQ.getQuery());
            for(Object obj: dbQ.getColumnValues()) {
                pStmt.setObject(paramIndex, obj);
                paramIndex ++;
            }

            for(Object obj: dbQ.getParamValues()) {
                pStmt.setObject(paramIndex, obj);
                paramIndex ++;
            }

            stmtList.add(pStmt);
        }
        catch(SQLException ex) { prepareError = ex; System.out.println("Error in preparing statement: " + ex.toString()); }
    }
    
    public void addQuery(String tableName, Map cols) {
        try {
            DbQuery dbQ = new DbQuery(tableName).build(cols);
            queries.add(dbQ.getQuery());
            int paramIndex = 1;

            PreparedStatement pStmt = conn.prepareStatement(dbQ.getQuery());
            for(Object obj: dbQ.getColumnValues()) {
                pStmt.setObject(paramIndex, obj);
                paramIndex ++;
            }

            stmtList.add(pStmt);
        }
        catch(SQLException ex) { prepareError = ex; System.out.println("Error in preparing statement: " + ex.toString()); }
    }
    
    public void setQuery(String tableName, Map cols, boolean returnAI) {
        try {
            DbQuery dbQ = new DbQuery(tableName).build(cols);
            queries.add(dbQ.getQuery());
            int paramIndex = 1;
            
            // Requests generated keys so that executeAndGetId can read the id of the inserted row.
            stmt = conn.prepareStatement(dbQ.getQuery(), Statement.RETURN_GENERATED_KEYS);
            for(Object obj: dbQ.getColumnValues()) {
                stmt.setObject(paramIndex, obj);
                paramIndex ++;
            }
        }
        catch(SQLException ex) { System.out.println("Error in preparing statement: " + ex.toString()); }
    }
    
    public void setQuery(String tableName, Map cols) {
        try {
            DbQuery dbQ = new DbQuery(tableName).build(cols);
            queries.add(dbQ.getQuery());
            int paramIndex = 1;
            
            stmt = conn.prepareStatement(dbQ.getQuery());
            for(Object obj: dbQ.getColumnValues()) {
                stmt.setObject(paramIndex, obj);
                paramIndex ++;
            }
        }
        catch(SQLException ex) { System.out.println("Error in preparing statement: " + ex.toString()); }
    }
    
    public void setQuery(String tableName, Map cols, Map prms) {
        try {
            DbQuery dbQ = new DbQuery(tableName).build(cols, prms);
            queries.add(dbQ.getQuery());
            int paramIndex = 1;

            stmt = conn.prepareStatement(dbQ.getQuery());
            for(Object obj: dbQ.getColumnValues()) {
                stmt.setObject(paramIndex, obj);
                paramIndex ++;
            }

            for(Object obj: dbQ.getParamValues()) {
                stmt.setObject(paramIndex, obj);
                paramIndex ++;
            }
        }
        catch(SQLException ex) { System.out.println("Error in preparing statement: " + ex.toString()); }
    }
    
    /**
     * Prepares raw SQL for the bindParam chain and returns this so the calls can be chained.
     */
    public SQLiteUpdater setQuery(String query) {
        try {
            stmt = conn.prepareStatement(query);
        } catch (SQLException ex) {
            Logger.getLogger(SQLiteUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public SQLiteUpdater setQuery(String query, boolean returnGeneratedId) {
        try {
            stmt = conn.prepareStatement(query, Statement.RETURN_GENERATED_KEYS);
        } catch (SQLException ex) {
            Logger.getLogger(SQLiteUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }
    
    /**
     * index is shared by every bindParam overload and starts at 0, so the first bind fills
     * placeholder 1 and each later call takes the next; calls must follow the placeholder order of
     * the SQL.
     */
    public SQLiteUpdater bindParam(int value) {
        try {
            index++;
            stmt.setInt(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(SQLiteUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public SQLiteUpdater bindParam(String value) {
        try {
            index++;
            stmt.setString(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(SQLiteUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    /**
     * Binds each element to successive placeholders; with index already at 1, a three-item list
     * fills positions 2, 3 and 4.
     */
    public SQLiteUpdater bindParam(List<Object> lst) {
        try {
            for (int i = 0; i < lst.size(); i++) {
                index++;
                stmt.setObject(index, lst.get(i));
            }
        } catch (SQLException ex) {
            Logger.getLogger(SQLiteUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public SQLiteUpdater bindParam(long value) {
        try {
            index++;
            stmt.setLong(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(SQLiteUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }

    public SQLiteUpdater bindParam(double value) {
        try {
            index++;
            stmt.setDouble(index, value);
        } catch (SQLException ex) {
            Logger.getLogger(SQLiteUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
        return this;
    }
    
    /**
     * Runs the single prepared statement and commits. On failure it returns the count from an
     * earlier run on this instance, or 0.
     */
    public synchronized int executeRow() {
        try {
            affectedRows = stmt.executeUpdate();
            
            // Auto-commit is off on this connection, so the write takes effect only through this
            // explicit commit.
            conn.commit();
            System.out.println(affectedRows + " Rows affected");
        } 
        catch(SQLException ex) {
            System.out.println("Error in Query: " + IQuery + " / " + UQuery);
            System.out.println("Error: " + ex.toString());
        } finally { closeResource(); }
        return affectedRows;
    }

    /**
     * Returns the key generated by the insert, or 0 when no key comes back or the statement fails.
     */
    public synchronized long executeAndGetId() {
        AIId = 0;
        try {
            affectedRows = stmt.executeUpdate();
            conn.commit();
            // The keys are read before closeResource runs, because closing the statement also
            // closes its result sets.
            rs = stmt.getGeneratedKeys();
            if(rs.next()) { AIId = rs.getLong(1); }
            System.out.println(affectedRows + " Rows affected");
        } catch(SQLException ex) {
            System.out.println("Error in Query: " + IQuery + " / " + UQuery);
            System.out.println("Error: " + ex.toString());
        } finally { closeResource(); }
        return AIId;
    }
    
    public synchronized void executeAll() {
        executeAll((int rows) -> { System.out.println(rows + " Executed."); });
    }
    
    /**
     * affectedRows changes only in the success callback, so after a failed batch this returns the
     * earlier value or 0.
     */
    public synchronized int executeRows() {
        executeAll((int rows) -> {
            affectedRows = rows;
            System.out.println(rows + " Executed.");
        });
        
        return affectedRows;
    }
    
    /**
     * Runs every queued statement in order, then commits once. Any failure rolls back the whole
     * batch, so either all statements take effect or none do; a statement that failed to prepare
     * in addQuery fails the batch too.
     */
    public synchronized void executeAll(OnUpdate.OnExecuteRow onUpdate) {
        try {
            if (prepareError != null) { throw prepareError; }
            int row = 0;
            // row sums the counts across statements; an insert of 1 row followed by an update of 3
            // rows gives 4.
            for(PreparedStatement pst: stmtList) {
                row += pst.executeUpdate();
            }
            
            conn.commit();
            onUpdate.success(row);

        }
        catch(SQLException ex) { rollback(); System.out.println("Error: " + ex.toString());
        if (ex.getNextException() != null) {
            System.out.println("Error: " + ex.getNextException().toString());
        } } finally {
            closeResource();
        }
    }
    
    /**
     * Restores auto-commit and then closes the connection, after which this instance cannot
     * prepare or run further statements.
     */
    private void closeResource() {
        try {
            conn.setAutoCommit(true);
            
            if (stmt != null) {
                stmt.close();
            }
            
            if (logStmt != null) {
                logStmt.close();
            }

            if (rs != null) {
                rs.close();
            }

            if (conn != null) {
                conn.close();
            }
        }
        catch(SQLException ex) { System.out.println("Error Closing Resources: " + ex.toString()); }
    }
    
    /**
     * Undoes every uncommitted statement on this connection; a failure to roll back is only
     * logged.
     */
    private void rollback() {
        try {
            conn.rollback();
        } catch (SQLException ex) {
            Logger.getLogger(SQLiteUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Set by executeRow, executeAndGetId and the executeRows callback; stays 0 until one of them
     * succeeds.
     */
    public int getAffectedRows() { return affectedRows; }
    
    String tableName = "";
    String IQuery = "";
    String UQuery = "";

    List<Object> params;
    Map tColumns;
    Map tParams;

    /**
     * Number of placeholders bound so far by bindParam; the next bind uses index plus one.
     */
    int index = 0;
    int affectedRows;
    long AIId = 0;
    
    Connection conn ;
    PreparedStatement stmt;
    PreparedStatement logStmt;

    List<PreparedStatement> stmtList = new ArrayList<>();
    /**
     * Holds the most recent addQuery preparation failure; while it is non-null, executeAll fails
     * the whole batch.
     */
    SQLException prepareError;
    List<String> queries = new ArrayList<>();
    ResultSet rs;
    boolean createLog;
}
