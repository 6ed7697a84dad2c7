/*
 * Picks the pending sync entry from SYNC_LOG, loads the table row it points to, and packs that row
 * into a map for sending over HTTP. getData runs loadUploadable, which fills syncLog, then
 * loadTableData, which reads that entry and, through buildMap, fills dbColums and canProceed.
 * These fields carry state between the steps, so the order matters, and each load must have run
 * its callback before the next step reads them. dropUnUpdatable is called separately and removes
 * the entries for two tables.
 */
package sync.db;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.db.query.OnLoad;
import app.db.query.Result;

import conf.Application;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;

import org.json.JSONObject;

public class SyncLoader {

    private static final String TABLE_NAME = "table_name";
    private static final String DB_NAME = "db_name";
    private static final String COLUMNS = "columns";
    private static final String PARAMS = "params";

    SyncLog syncLog;
    DbLoader loader;
    HashMap dbColums, httpMap;
    String tableName;
    String dbName;
    boolean canProceed;
    JSONObject columns;

    /**
     * The map stays empty when no entry is pending or its row is gone, so callers can test for
     * emptiness; an entry for table ITEM with GEN_ID 7 gives table_name ITEM and params "7".
     */
    public HashMap getData() {
        loadUploadable();
        loadTableData();

        httpMap = new HashMap<>();
        if (canProceed) {
            columns = new JSONObject(dbColums);
            httpMap.put(TABLE_NAME, tableName);
            httpMap.put(DB_NAME, dbName);
            httpMap.put(COLUMNS, columns.toString());
            httpMap.put(PARAMS, String.valueOf(syncLog.getGenId()));
        }
        return httpMap;
    }

    public long getSyncId() {
        return syncLog.getId();
    }

    public String getTableName() {
        return syncLog.getTableName();
    }

    private void loadUploadable() {
        String query = "SELECT * FROM SYNC_LOG "
                + "ORDER BY ID ASC, GEN_ID ASC";

        // Ordering by ID, then GEN_ID, puts the lowest ID first in the result that becomes
        // syncLog.
        loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<SyncLog> result = new Result<>(SyncLog.class)
                        .setResult(rs)
                        .build();
                syncLog = result.getModel();
                System.out.println(syncLog.getId() > 0 ? "Data is ready to send. id: "
                        + syncLog.getId() + " genId: " + syncLog.getGenId()
                        : "No data to sync");
            }
        });
    }

    public void dropUnUpdatable() {
        String company = "DELETE FROM SYNC_LOG WHERE TABLE_NAME = 'COMPANY' ";
        String userLogin = "DELETE FROM SYNC_LOG WHERE TABLE_NAME = 'USER_LOGIN' ";

        new DbUpdater().setQuery(company).execute();
        new DbUpdater().setQuery(userLogin).execute();
    }

    private void loadTableData() {
        // An id of 0 marks that no entry was loaded, so no row is fetched.
        if (syncLog.getId() == 0) {
            canProceed = false;
            return;
        }

        tableName = syncLog.getTableName();
        dbName = Application.COMPANY_ID + "/" + Application.FISCAL_YEAR;

        String query = "SELECT * FROM " + tableName + " WHERE ID = " + syncLog.getGenId();

        loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                try {
                    buildMap(rs);
                } catch (SQLException ex) {
                    System.out.println("Cannot load Table Data: " + ex.toString());
                    canProceed = false;
                }
            }
        });
    }

    private void buildMap(ResultSet rs) throws SQLException {
        ResultSetMetaData rsmd = rs.getMetaData();
        int count = rsmd.getColumnCount();
        // Only the first row is read, and JDBC columns count from 1; nulls and ID are left out, so
        // a row with ID 7, NAME 'a' and NOTE null yields {NAME=a}.
        if (rs.next()) {
            dbColums = new HashMap<>();
            canProceed = true;
            for (int i = 1; i <= count; i++) {
                if (rs.getObject(i) != null && !rsmd.getColumnName(i).equals("ID")) {
                    dbColums.put(rsmd.getColumnName(i), rs.getObject(i));
                }
            }
        } else {
            // the referenced row no longer exists, so its sync entry is dropped
            new SyncSave().deleteSync(syncLog.getId());
            canProceed = false;
        }
    }

}
