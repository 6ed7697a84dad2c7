/*
 * Sums stock movement rows from VIEW_STOCK_IO per direction and unit, and DbObject maps each
 * grouped row onto an InvVoucher. One overload covers an item over a date range and merges its
 * batches. The other covers a single STOCK_ID and keeps each BATCH_NO apart, and
 * Stock_AutoReconcile folds that result into inward, outward and lost totals.
 */
package px.peasx.invdb.stock;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class StockIO_Counter {

    /**
     * Binds itemId, dtFrom and dtTo in the order of the three placeholders, and both date bounds
     * are inclusive. Each INVENTORY_IO value yields its own row for every unit combination.
     */
    public ArrayList<InvVoucher> getIOSum(long itemId, long dtFrom, long dtTo) {
        final String query = "SELECT "
                + "ITEM_ID, "
                + "INVENTORY_IO, "
                + "ITEM_UNIT, "
                + "ITEM_SUB_UNIT, "
                + "UNIT_VALUE,  "
                + "SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
                + "SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT "
                + "FROM VIEW_STOCK_IO "
                + " WHERE ITEM_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) "
                + " GROUP BY ITEM_ID, INVENTORY_IO, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(itemId);
        db.bindParam(dtFrom);
        db.bindParam(dtTo);

        return db.getAll();
    }

    public ArrayList<InvVoucher> getIOSum(long stockId) {
        final String query = "SELECT "
                + "ITEM_ID, "
                + "BATCH_NO, "
                + "INVENTORY_IO, "
                + "ITEM_UNIT, "
                + "ITEM_SUB_UNIT, "
                + "UNIT_VALUE,  "
                + "SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
                + "SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT "
                + "FROM VIEW_STOCK_IO "
                + " WHERE STOCK_ID = ? "
                + " GROUP BY ITEM_ID, BATCH_NO, INVENTORY_IO, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

        DbObject<InvVoucher> db = new DbObject(InvVoucher.class);
        db.setQuery(query);
        db.bindParam(stockId);

        return db.getAll();
    }

}
