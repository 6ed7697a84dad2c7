package sync.db;

import app.db.query.DbUpdater;

public class SyncSave {

    /**
     * Takes one entry off the sync queue, once its row is sent or gone.
     */
    public void deleteSync(long syncId) {
        // An ID already removed matches no row, so a repeated call deletes nothing.
        new DbUpdater().setQuery("DELETE FROM SYNC_LOG WHERE ID = ?").bindParam(syncId).execute();
    }
}
