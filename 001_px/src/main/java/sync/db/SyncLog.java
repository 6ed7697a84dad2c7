package sync.db;

import app.db.schema.Column;

/**
 * One queued entry of SYNC_LOG: the table and the ID of a row to push.
 */
public class SyncLog {

    /**
     * Fields start at 0 and "" so an entry built without a row never holds null.
     */
    private long id = 0;
    private long genId = 0;
    private String tableName = "";

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getGenId() {
        return genId;
    }

    @Column(name = "GEN_ID")
    public void setGenId(long genId) {
        this.genId = genId;
    }

    public String getTableName() {
        return tableName;
    }

    @Column(name = "TABLE_NAME")
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
