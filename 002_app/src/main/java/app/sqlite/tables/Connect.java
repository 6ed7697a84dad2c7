package app.sqlite.tables;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Opens the local company list: one SQLite file at a fixed path, not one per fiscal year, since it
 * is what sets the fiscal year. Connections are in auto-commit mode; the caller closes them.
 */
public class Connect implements SQLITE_TableList {

    /**
     * The file, relative to the working folder; the system property peasx.companies moves it.
     */
    public static String FILE = System.getProperty("peasx.companies", "data/companies.db");

    /**
     * The folder is made first, since SQLite creates a missing file but not missing folders; the
     * table is then made if needed, so every caller finds it.
     */
    public Connection db() throws SQLException {
        File parent = new File(FILE).getAbsoluteFile().getParentFile();
        parent.mkdirs();
        Connection conn = DriverManager.getConnection("jdbc:sqlite:" + FILE);
        // Only the statement is closed here; the connection goes back open.
        try (Statement stmt = conn.createStatement()) {
            stmt.execute(CREATE_COMPANY_DETAIL);
        }
        return conn;
    }
}
