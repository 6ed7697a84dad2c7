package data;

import java.sql.Connection;

/**
 * Hands out connections from DataSource; the caller closes each one.
 */
public class Kanexon {

    /**
     * A new connection on the current FISCAL_YEAR database, or null when it cannot be opened.
     */
    public Connection db() {
        // Callers must check for null, since a failed open is only printed.
        try {
            return DataSource.getInstance().getConnection();
        } catch (Exception ex) {
            System.out.println("Error in connection: " + ex.toString());
            return null;
        }
    }

    /**
     * Drops the pool, so that the next db() opens the FISCAL_YEAR selected since.
     */
    public void resetConnection() {
        // A failure is only printed, and no exception reaches the caller.
        try {
            DataSource.getInstance().reset();
        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }
    }
}
