/*
 * Recomputes the stored stock figures for one item batch from the movements in VIEW_STOCK_IO.
 * reconcile runs three UPDATEs on INVENTORY_STOCKS: the inward total, then the outward total, then
 * the closing figure. Each step opens its own DbUpdater and binds parameters by position.
 */
package px.peasx.invdb.save;

import app.db.query.DbUpdater;

public class StockReconcile {

    public StockReconcile(long invId, String batchNo) {           
        this.invId = invId;
        this.batchNo = batchNo;
    }

    /**
     * The closing step must run last so it reads the fresh inward and outward totals.
     */
    public void reconcile() {
        updateInward();
        updateOutward();
        updateClosing();
    }

    private void updateInward() {
        System.out.println("Updating inward: itemId: " + invId + " Batch No.: " + batchNo);
        DbUpdater db = new DbUpdater();
        db.setQuery(Q_INWARD_STOCK);
        // The first pair binds the subquery's ITEM_ID and BATCH_NO; the second pair binds the
        // outer WHERE on INV_ID and BATCH_NO.
        db.bindParam(invId);
        db.bindParam(batchNo);
        db.bindParam(invId);
        db.bindParam(batchNo);
        db.executeRow();
    }

    private void updateOutward() {
        System.out.println("Updating outward: itemId: " + invId + " Batch No.: " + batchNo);        
        DbUpdater db = new DbUpdater();
        db.setQuery(Q_OUTWARD_STOCK);
        db.bindParam(invId);
        db.bindParam(batchNo);
        db.bindParam(invId);
        db.bindParam(batchNo);
        db.executeRow();
    }

    private void updateClosing() {
        System.out.println("Updating Closing: itemId: " + invId + " Batch No.: " + batchNo);
        DbUpdater db = new DbUpdater();
        db.setQuery(Q_CLOSING_STOCK);
        db.bindParam(invId);
        db.bindParam(batchNo);
        db.executeRow();
    }

    /**
     * COALESCE turns a batch with no IN movements into 0 rather than NULL. For example, IN
     * movements of 10 and 5 sub-units give INWARD_STOCK 15.
     */
    String Q_INWARD_STOCK
            = "UPDATE INVENTORY_STOCKS "
            + "SET  INWARD_STOCK = "
            + "(SELECT COALESCE(SUM(IO_QNTY_SUB_UNIT), 0) FROM VIEW_STOCK_IO "
            + "WHERE ITEM_ID = ? AND BATCH_NO = ? AND INVENTORY_IO = 'IN' ) "
            + "WHERE INV_ID = ? AND BATCH_NO = ? ";

    String Q_OUTWARD_STOCK
            = "UPDATE INVENTORY_STOCKS "
            + "SET  OUTWARD_STOCK = "
            + "(SELECT COALESCE (SUM(IO_QNTY_SUB_UNIT), 0) FROM VIEW_STOCK_IO "
            + "WHERE ITEM_ID = ? AND BATCH_NO = ? AND INVENTORY_IO = 'OUT' ) "
            + "WHERE INV_ID = ? AND BATCH_NO = ? ";

    /**
     * With opening 20, inward 15 and outward 8, CLOSING_STOCK becomes 20 + 15 - 8 = 27.
     */
    String Q_CLOSING_STOCK
            = "UPDATE INVENTORY_STOCKS "
            + "SET CLOSING_STOCK = OPENING_STOCK + INWARD_STOCK - OUTWARD_STOCK "
            + "WHERE INV_ID = ? AND BATCH_NO = ? ";

    /**
     * Both are set once in the constructor and used by all three steps.
     */
    long invId;
    String batchNo;
}
