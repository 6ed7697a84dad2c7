/*
 * Turns a missing connection into an SQLException, and stops either the database server or the
 * embedded Derby system, printing errors rather than throwing.
 */
package app.db.conn;

import data.Start_Server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Kanexon extends data.Kanexon {

    public Connection getConnection() throws SQLException {
        Connection conn = db();
        if (conn == null) {
            throw new SQLException("No connection");
        }
        return conn;
    }

    public void shutDownServer() {
        try {
            Start_Server.shutDownServer();
        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }
    }

    /**
     * Shuts the embedded Derby system down (Derby answers with XJ015) and drops the pool.
     */
    public void shutdownDb() {
        try {
            // A successful system shutdown is itself reported as an SQLException, so the catch is
            // the normal path here.
            DriverManager.getConnection("jdbc:derby:;shutdown=true");
        } catch (SQLException ex) {
            System.out.println(ex.getSQLState() + " " + ex.getMessage());
        }
        resetConnection();
    }
}
