package app.db.schema;

import app.db.query.DbUpdater;

/**
 * Holds the database still while its files are copied.
 */
public class DbBackup {

    public void freezeData() {
        // Must be followed by unfreezeData, since Derby holds writes until then.
        new DbUpdater().setQuery("CALL SYSCS_UTIL.SYSCS_FREEZE_DATABASE()").execute();
    }

    public void unfreezeData() {
        new DbUpdater().setQuery("CALL SYSCS_UTIL.SYSCS_UNFREEZE_DATABASE()").execute();
    }
}
