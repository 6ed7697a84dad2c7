/*
 * Hands out JDBC connections to a SQLite database whose file name is the current fiscal year plus
 * ".db". A lazily created single instance fronts the work, but each getConnection call opens a
 * fresh connection with auto-commit off, so callers must commit and close it themselves.
 */
package app.sqlitedb.conn;

import conf.Application;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JOptionPane;

public class SQLiteDb {
    private SQLiteDb() {
        
    }
    
    /**
     * Builds the shared instance on the first call and returns that same instance afterwards.
     */
    public static SQLiteDb get() {
        if (connect == null) {
            connect = new SQLiteDb();
        }
        return connect;
    }
    
    private static void initConnection() {
        try {
            // one database file per fiscal year
            String dbName = Application.FISCAL_YEAR;
        
            Class.forName("org.sqlite.JDBC");

            connection = DriverManager.getConnection("jdbc:sqlite:" + dbName + ".db");
            connection.setAutoCommit(false);
        }
        catch(ClassNotFoundException | SQLException ex) {
            JOptionPane.showMessageDialog(null, "Failed !! Unknown Error!!" + ex);
        }

    }
    
    public Connection getConnection() {
        try {
            // one database file per fiscal year
            String dbName = Application.FISCAL_YEAR;
        
            Class.forName("org.sqlite.JDBC");

            // For example, a fiscal year of "2022-23" opens 2022-23.db relative to the working
            // directory.
            connection = DriverManager.getConnection("jdbc:sqlite:" + dbName + ".db");
            // With auto-commit off, writes stay pending until the caller commits, as SQLiteUpdater
            // does after each execute.
            connection.setAutoCommit(false);
        }
        catch(ClassNotFoundException | SQLException ex) {
            // On failure the static field keeps its earlier value, so the caller receives the
            // previous connection or null.
            JOptionPane.showMessageDialog(null, "Failed !! Unknown Error!!" + ex);
        }
        
        return connection;
    }
    
    private static Connection connection = null;
    private static SQLiteDb connect = null;
}
