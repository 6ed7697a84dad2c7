package px.desktop.schema.check;

import app.db.query.DbUpdater;
import app.db.schema.DbTables;
import app.db.schema.Triggers_Drop;

/**
 * Queues every inserted or updated row for the sync push: a trigger on each table of the APP
 * schema writes the table name and the row's ID into SYNC_LOG, which SyncLoader reads in ID order.
 * The triggers are dropped and made again on every check, so a table that lost its triggers (a
 * column rename drops them) or is new gets them back.
 */
public class Check_Triggers {

    public void check() {
        for (String table : new DbTables<>().getTableList()) {
            // A trigger on SYNC_LOG would queue its own entries without end.
            if (table.equals("SYNC_LOG")) {
                continue;
            }
            new Triggers_Drop().dropTriggers(table);
            create(table, "INSERT");
            create(table, "UPDATE");
        }
    }

    private void create(String table, String event) {
        new DbUpdater().setQuery("CREATE TRIGGER SYNC_" + event + "_" + table
                + " AFTER " + event + " ON " + table + " REFERENCING NEW AS N FOR EACH ROW"
                + " INSERT INTO SYNC_LOG (TABLE_NAME, GEN_ID) VALUES ('" + table + "', N.ID)").execute();
    }
}
