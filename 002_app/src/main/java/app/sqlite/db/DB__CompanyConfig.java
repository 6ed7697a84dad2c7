/*
 * Loads, adds and changes rows of the COMPANY_DETAIL table and copies one chosen row into the
 * static settings held by Application. Every method opens its own connection through Connect, runs
 * one SQL statement, and closes everything in a finally block. The connection, statement and
 * result set are kept in instance fields shared by all methods and overwritten on each call. A
 * SQLException is printed and swallowed: readers hand back an empty object or list, and writers
 * return false. The flag IS_DEFAULT holds the text YES or NO, and the default-switching method
 * clears every row before setting one.
 */
package app.sqlite.db;

import app.sqlite.models.CompanyDetail;
import app.sqlite.tables.Connect;
import app.sqlite.tables.SQLITE_TableList;

import conf.Application;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class DB__CompanyConfig  implements SQLITE_TableList {

    /*
     * GET
     */
    public CompanyDetail getDefaultCompany() {
        // The object is created before the query, so it is returned even when no row matches or
        // the query fails; callers get an object with unset fields, never null.
        CompanyDetail comp = new CompanyDetail();

        try {
            // Each call opens a fresh connection and closes it again in the finally block below.
            conn = new Connect().db();
            stmtt = conn.createStatement();
            rs = stmtt.executeQuery(QUERY_LOAD_DEFAULT);

            // Only the first matching row is read; if several rows carry YES, which one comes
            // first is up to the database, since the query has no ORDER BY.
            if (rs.next()) {
                comp.setId(rs.getLong("ID"));
                comp.setSoftUserId(rs.getLong("SOFT_USER_ID"));
                comp.setCompanyName(rs.getString("COMPANY_NAME"));
                comp.setIsDefault(rs.getString("IS_DEFAULT"));
                comp.setDataLocation(rs.getString("DATA_LOCATION"));
                comp.setHost(rs.getString("HOST"));
                comp.setLocalBackupDirectory(rs.getString("LOCAL_BACKUP_DIRECTORY"));
                comp.setFiscalYear(rs.getString("FISCAL_YEAR"));
                comp.setDefaultCurrency(rs.getString("DEFAULT_CURRENCY"));
                comp.setDateFormat(rs.getString("DATE_FORMAT"));
                comp.setUseLogin(rs.getString("USE_LOGIN"));
            }
        } catch (SQLException ex) {
            // The error is only printed, so the caller cannot tell a failed query from a table
            // with no default company.
            System.out.println("ERROR: " + ex.toString());
        } finally {
            // Closes in reverse order of opening; any field can be null if an earlier step threw,
            // hence each null check, and close errors are ignored.
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
        // Holds the values of the default row, or the unset object built at the start.
        return comp;
    }

    public ArrayList<CompanyDetail> getCompanyList() {
        // Same column mapping as getDefaultCompany, but over every row of the table.
        ArrayList<CompanyDetail> list = new ArrayList<>();

        try {
            conn = new Connect().db();
            stmtt = conn.createStatement();
            rs = stmtt.executeQuery(QUERY_LOAD_LIST);

            // A new CompanyDetail per row, so the list entries share no state; with no rows the
            // list stays empty.
            while (rs.next()) {
                CompanyDetail comp = new CompanyDetail();
                comp.setId(rs.getLong("ID"));
                comp.setSoftUserId(rs.getLong("SOFT_USER_ID"));
                comp.setCompanyName(rs.getString("COMPANY_NAME"));
                comp.setIsDefault(rs.getString("IS_DEFAULT"));
                comp.setDataLocation(rs.getString("DATA_LOCATION"));
                comp.setHost(rs.getString("HOST"));
                comp.setLocalBackupDirectory(rs.getString("LOCAL_BACKUP_DIRECTORY"));
                comp.setFiscalYear(rs.getString("FISCAL_YEAR"));
                comp.setDefaultCurrency(rs.getString("DEFAULT_CURRENCY"));
                comp.setDateFormat(rs.getString("DATE_FORMAT"));
                comp.setUseLogin(rs.getString("USE_LOGIN"));
                // Rows are added in the order the database returns them, which the query does not
                // fix.
                list.add(comp);
            }

        } catch (SQLException ex) {
            System.out.println("ERROR: " + ex.toString());
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }

                if (stmtt != null) {
                    stmtt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
            }
        }
        // On an error partway through, the list still holds the rows read before the failure.
        return list;
    }
    /**
     * Matches the literal text YES, the same value that Insert and Update_Default__TO_YES write.
     */
    String QUERY_LOAD_DEFAULT = "SELECT * FROM COMPANY_DETAIL WHERE IS_DEFAULT = 'YES' ";
    String QUERY_LOAD_LIST = "SELECT * FROM COMPANY_DETAIL ";

    public void setAppData(CompanyDetail cd) {
        // Copies the company into static Application fields that the rest of the program reads;
        // UpdateCompany(String) below depends on COMPANY_ID set here, so this must run before that
        // method.
        Application.COMPANY_ID = cd.getId();
        Application.COMPANY_NAME = cd.getCompanyName();
        Application.DATA_LOCATION = cd.getDataLocation();
        Application.DATABASE_PASSWORD = "localhost";
        Application.HOST = cd.getHost();
        Application.LOCAL_BACKUP_DIRECTORY = cd.getLocalBackupDirectory();
        Application.FISCAL_YEAR = cd.getFiscalYear();
        Application.DEFAULT_CURRENCY = cd.getDefaultCurrency();
        Application.DATE_FORMAT = cd.getDateFormat();
        Application.USE_LOGIN = cd.getUseLogin();
    }

    /*
     * INSERT
     */
    public boolean Insert(CompanyDetail comp) {
        // Every new row is written as the default, whatever getIsDefault returns, and other rows
        // keep their own flag.
        boolean ok = false;

        String query
                = "INSERT INTO COMPANY_DETAIL "
                + " (ID, SOFT_USER_ID, COMPANY_NAME, IS_DEFAULT, "
                + " DATA_LOCATION, HOST, LOCAL_BACKUP_DIRECTORY, "
                + " FISCAL_YEAR, DEFAULT_CURRENCY, DATE_FORMAT, USE_LOGIN )"
                + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        try {
            conn = new Connect().db();
            // Auto-commit is turned off so the insert is applied by the explicit commit below; if
            // executeUpdate throws, commit is skipped and ok stays false.
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, comp.getId());
            stmt.setLong(2, comp.getSoftUserId());
            stmt.setString(3, comp.getCompanyName());
            // Fixed value rather than comp.getIsDefault().
            stmt.setString(4, "YES");
            stmt.setString(5, comp.getDataLocation());
            stmt.setString(6, comp.getHost());
            stmt.setString(7, comp.getLocalBackupDirectory());
            stmt.setString(8, comp.getFiscalYear());
            stmt.setString(9, comp.getDefaultCurrency());
            stmt.setString(10, comp.getDateFormat());
            stmt.setString(11, comp.getUseLogin());
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                // Runs even when the connection could not be opened or the statement prepared, so
                // each is closed only when it is there.
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    // Auto-commit is switched back on before the connection is closed.
                    conn.setAutoCommit(true);
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        // True only when execute and commit both finished without an exception.
        return ok;
    }

    /*
     * UPDATE
     */
    public boolean Update_Default__TO_NO() {
        // The UPDATE has no WHERE clause, so every row gets NO, leaving no default until something
        // sets one again.
        boolean ok = false;

        String query
                = "UPDATE COMPANY_DETAIL "
                + " SET IS_DEFAULT = ? ";

        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            // Returns true even on an empty table, because executeUpdate touching zero rows raises
            // no error.
            stmt.setString(1, "NO");
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.setAutoCommit(true);
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;

    }

    public boolean Update_Default__TO_YES(long companyId) {
        // Runs as a separate call with its own connection and commit, before the new default is
        // set. Example: rows 1 YES and 2 NO, called with 2, first become 1 NO and 2 NO, then 2 is
        // set to YES.
        Update_Default__TO_NO();
        boolean ok = false;

        String query
                = "UPDATE COMPANY_DETAIL "
                + " SET IS_DEFAULT = ? WHERE ID = ?  ";

        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, "YES");
            // If no row has this id, the update touches nothing and every row is left at NO, yet
            // ok is still true.
            stmt.setLong(2, companyId);
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.setAutoCommit(true);
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    public boolean CompanyExists(long CompanyId) {
        // True only when the query finds a row with this id; a query error also gives false.
        boolean ok = false;

        String query
                = "SELECT ID FROM COMPANY_DETAIL "
                + " WHERE ID = ? ";

        try {
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, CompanyId);

            rs = stmt.executeQuery();
            // Only the presence of a row matters; the ID value itself is not read.
            if (rs.next()) {
                ok = true;
            }
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    public boolean UpdateCompany(String CompanyName) {
        // Renames the company whose id is currently in Application.COMPANY_ID, not one given by
        // the caller.
        boolean ok = false;

        String query
                = "UPDATE COMPANY_DETAIL SET "
                + "COMPANY_NAME = ? "
                + " WHERE ID = ? ";

        try {
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);

            stmt.setString(1, CompanyName);
            // Takes the id from the static field, so setAppData must already have stored the
            // intended company.
            stmt.setLong(2, conf.Application.COMPANY_ID);

            stmt.executeUpdate();
            // Set after executeUpdate without checking the count, so an id that matches no row
            // still gives true. The method does not toggle auto-commit, so it relies on the
            // connection's own setting.
            ok = true;
            System.out.println("Config updated: " + CompanyName);
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    public boolean UpdateCompany(long companyId, String CompanyName) {
        // Same statement as the one-argument version, but with an explicit id, so it does not
        // depend on Application state.
        boolean ok = false;

        String query
                = "UPDATE COMPANY_DETAIL SET "
                + "COMPANY_NAME = ? "
                + " WHERE ID = ? ";

        try {
            conn = new Connect().db();
            stmt = conn.prepareStatement(query);

            stmt.setString(1, CompanyName);
            stmt.setLong(2, companyId);

            stmt.executeUpdate();
            ok = true;
            System.out.println("Config updated: " + CompanyName);
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    public boolean UpdateConfig(CompanyDetail comp) {
        // Rewrites the seven setting columns of the row with comp.getId(); COMPANY_NAME,
        // SOFT_USER_ID and IS_DEFAULT are left as they are.
        boolean ok = false;

        String query
                = "UPDATE COMPANY_DETAIL "
                + " SET "
                + " DATA_LOCATION = ? , HOST = ? , LOCAL_BACKUP_DIRECTORY = ? , "
                + " FISCAL_YEAR = ? , DEFAULT_CURRENCY = ? , DATE_FORMAT = ? , USE_LOGIN = ? "
                + "WHERE ID = ?";

        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, comp.getDataLocation());
            stmt.setString(2, comp.getHost());
            stmt.setString(3, comp.getLocalBackupDirectory());
            stmt.setString(4, comp.getFiscalYear());
            stmt.setString(5, comp.getDefaultCurrency());
            stmt.setString(6, comp.getDateFormat());
            stmt.setString(7, comp.getUseLogin());
            // The id is the eighth placeholder because the WHERE clause comes after the seven SET
            // columns.
            stmt.setLong(8, comp.getId());

            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.setAutoCommit(true);
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }

    public boolean UpdateFiscalYear(String fiscalYear, long companyId) {
        // Changes only FISCAL_YEAR for the given id; Application.FISCAL_YEAR is not updated here,
        // so in-memory settings change only when setAppData runs again.
        boolean ok = false;

        String query
                = "UPDATE COMPANY_DETAIL "
                + " SET "
                + " FISCAL_YEAR = ? "
                + "WHERE ID = ?";

        try {
            conn = new Connect().db();
            conn.setAutoCommit(false);
            stmt = conn.prepareStatement(query);
            stmt.setString(1, fiscalYear);
            stmt.setLong(2, companyId);
            stmt.executeUpdate();
            conn.commit();
            ok = true;
        } catch (SQLException ex) {
            System.out.println("" + ex.toString());
        } finally {
            try {
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.setAutoCommit(true);
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return ok;
    }
    /**
     * Shared by all methods of an instance and overwritten on every call; after a call they still
     * point to the closed objects.
     */
    Connection conn = null;
    /**
     * Used by methods with placeholders, while stmtt serves the two plain SELECT methods.
     */
    PreparedStatement stmt = null;
    ResultSet rs = null;
    /**
     * Plain Statement for the fixed queries QUERY_LOAD_DEFAULT and QUERY_LOAD_LIST.
     */
    Statement stmtt = null;
}
