/*
 * Turns integer quantity columns into DOUBLE columns and carries the old values over, first in
 * INVENTORY_STOCKS and then in INV_VOUCHER. For each column still reported as java.lang.Integer,
 * it renames the column with an X prefix and adds a fresh DOUBLE column under the old name. The
 * new column starts NULL for every row, and those NULLs mark the rows still to copy. Stock rows
 * are copied one at a time and voucher rows in batches of 1000; after that, the voucher
 * string-quantity columns get the text of the old integers. The label and the row counters carry
 * progress across the steps.
 */
package px.peasx.dbcheck.upg;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;
import app.db.schema.DbColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

public class QntyDecimal_Updater {

    public QntyDecimal_Updater(JLabel label) {
        this.msgLbl = label;
    }

    /**
     * Holds the latest voucher batch; the ID of its last item is the starting point for the next
     * batch query, and an empty list means start from ID 0.
     */
    ArrayList<Mdl_QntyDecimal> vchItems = new ArrayList<>();

    public void start() {
        // Any exception from either step is only printed, so a failure in the stock step skips the
        // voucher step, and the caller goes on as if both had run.
        try {
            checkInvStock();
            checkInvVch();
        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }
    }

    JLabel msgLbl;

    // Checking stock
    int totalRowsInStock = 0;
    int currentRowInStock = 0;

    private void checkInvStock() {
        // Each type is read by its own DbColumns instance for INVENTORY_STOCKS and compared below
        // with a Java class name.
        String opStockDataType = new DbColumns("INVENTORY_STOCKS").getDataType("OPENING_STOCK");
        String inStockDataType = new DbColumns("INVENTORY_STOCKS").getDataType("INWARD_STOCK");
        String ouStockDataType = new DbColumns("INVENTORY_STOCKS").getDataType("OUTWARD_STOCK");
        String lsStockDataType = new DbColumns("INVENTORY_STOCKS").getDataType("LOST_STOCK");
        String clStockDataType = new DbColumns("INVENTORY_STOCKS").getDataType("CLOSING_STOCK");

        msgLbl.setText("Adding column in Stock Master");

        // The rename must come before the add, since the new DOUBLE column takes the old name;
        // once the type is no longer java.lang.Integer, a rerun skips both.
        if (opStockDataType.equals("java.lang.Integer")) {
            new DbColumns("INVENTORY_STOCKS").rename("OPENING_STOCK", "XOPENING_STOCK");
            new DbColumns("INVENTORY_STOCKS").add("OPENING_STOCK", "DOUBLE");
        }

        if (inStockDataType.equals("java.lang.Integer")) {
            new DbColumns("INVENTORY_STOCKS").rename("INWARD_STOCK", "XINWARD_STOCK");
            new DbColumns("INVENTORY_STOCKS").add("INWARD_STOCK", "DOUBLE");
        }

        if (ouStockDataType.equals("java.lang.Integer")) {
            new DbColumns("INVENTORY_STOCKS").rename("OUTWARD_STOCK", "XOUTWARD_STOCK");
            new DbColumns("INVENTORY_STOCKS").add("OUTWARD_STOCK", "DOUBLE");
        }

        if (lsStockDataType.equals("java.lang.Integer")) {
            new DbColumns("INVENTORY_STOCKS").rename("LOST_STOCK", "XLOST_STOCK");
            new DbColumns("INVENTORY_STOCKS").add("LOST_STOCK", "DOUBLE");
        }

        if (clStockDataType.equals("java.lang.Integer")) {
            new DbColumns("INVENTORY_STOCKS").rename("CLOSING_STOCK", "XCLOSING_STOCK");
            new DbColumns("INVENTORY_STOCKS").add("CLOSING_STOCK", "DOUBLE");
        }

        // Rows with a NULL OPENING_STOCK are those whose values have not been copied yet; a count
        // of 0 means there is nothing to do.
        totalRowsInStock = new DbLoader().setQuery("SELECT COUNT(ID) AS TOTAL FROM "
                + "INVENTORY_STOCKS WHERE OPENING_STOCK IS NULL").getCount();

        if (totalRowsInStock == 0) {
            return;
        }

        updateInvstock();

    }

    /**
     * Loops once per row, in ID order. It selects by a NULL CLOSING_STOCK past the last row, unlike
     * the count, which uses OPENING_STOCK, so a row whose old CLOSING_STOCK is NULL is passed, not
     * found again. It ends when the lookup returns an id of 0 or less.
     */
    private void updateInvstock() {  
        // id is the cursor: each pass asks for the first row above it whose CLOSING_STOCK is NULL.
        // With pending IDs 5 and 9, the passes get 5, then 9, then no row, and the loop ends after
        // two updates.
        long id = 0;
        do {
            msgLbl.setText("Upgrading Stock "+ (currentRowInStock+1) + " of "+ totalRowsInStock);
            String selectQuery = "SELECT ID FROM INVENTORY_STOCKS WHERE CLOSING_STOCK IS NULL "
                    + "AND ID > ? ORDER BY ID FETCH FIRST ROW ONLY";
            DbLoader loader = new DbLoader().setQuery(selectQuery).bindParam(id);
            id = loader.getLongValue(1);
            // The update string is built even when id is 0, but it runs only when id is positive.
            String updQuery = "UPDATE INVENTORY_STOCKS SET "
                    + " OPENING_STOCK = XOPENING_STOCK, "
                    + " INWARD_STOCK = XINWARD_STOCK, "
                    + " OUTWARD_STOCK = XOUTWARD_STOCK, "
                    + " LOST_STOCK = XLOST_STOCK, "
                    + " CLOSING_STOCK = XCLOSING_STOCK "
                    + " WHERE ID = " + id;
            if (id > 0) {
                DbUpdater upd = new DbUpdater().setQuery(updQuery);
                int row = upd.executeRow();
                // Adds the affected-row count, so the label's first number moves only when an
                // update actually changes a row.
                currentRowInStock = currentRowInStock + row;
                loader = null;
                upd = null;
            }
        } while (id > 0);
    }

    // Checking INV_VOUCHER
    int totalRowsInVch = 0;
    int currentRowInVch = 0;

    private void checkInvVch() {

        String billed = new DbColumns("INV_VOUCHER").getDataType("QNTY_BILLED");
        String shipped = new DbColumns("INV_VOUCHER").getDataType("QNTY_SHIPPED");
        String unbilled = new DbColumns("INV_VOUCHER").getDataType("QNTY_UNBILLED");

        msgLbl.setText("Changing data type of billed qnty");

        // Same rename-then-add step as for stock: the old integers stay in XQNTY_BILLED while the
        // new QNTY_BILLED starts NULL.
        if (billed.equals("java.lang.Integer")) {
            new DbColumns("INV_VOUCHER").rename("QNTY_BILLED", "XQNTY_BILLED");
            new DbColumns("INV_VOUCHER").add("QNTY_BILLED", "DOUBLE");
        }

        msgLbl.setText("Changing data type of shipped qnty");
        if (shipped.equals("java.lang.Integer")) {
            new DbColumns("INV_VOUCHER").rename("QNTY_SHIPPED", "XQNTY_SHIPPED");
            new DbColumns("INV_VOUCHER").add("QNTY_SHIPPED", "DOUBLE");
        }

        msgLbl.setText("Changing data type of unbilled qnty");
        if (unbilled.equals("java.lang.Integer")) {
            new DbColumns("INV_VOUCHER").rename("QNTY_UNBILLED", "XQNTY_UNBILLED");
            new DbColumns("INV_VOUCHER").add("QNTY_UNBILLED", "DOUBLE");
        }

        // Counts vouchers whose QNTY_BILLED is NULL or 0, before any value is copied.
        String sql = "SELECT COUNT(*) AS TOTAL FROM INV_VOUCHER "
                + "WHERE QNTY_BILLED IS NULL OR QNTY_BILLED = 0";
        totalRowsInVch = new DbLoader().setQuery(sql).getIntValue(1);

        // each row is visited twice: once for the quantities, once for the string quantities
        totalRowsInVch = totalRowsInVch * 2;

        updateQntyBIlled();
        updateStrQnty(); 

    }

    /**
     * Copies old integer quantities into the new DOUBLE columns in batches of 1000, in ID order. It
     * recurses until no row past the last batch has a NULL QNTY_BILLED, so a row whose old
     * QNTY_BILLED is NULL is passed, not found again.
     */
    private void updateQntyBIlled() {
        msgLbl.setText("Updating row " + currentRowInVch + " of " + totalRowsInVch); 
        DbObject<Mdl_QntyDecimal> db = new DbObject(Mdl_QntyDecimal.class);
        // Fetches up to 1000 IDs above the previous batch's last ID; only ID is selected because
        // the UPDATE copies the columns inside the database.
        db.setQuery("SELECT ID FROM INV_VOUCHER WHERE QNTY_BILLED IS NULL AND ID > ? ORDER BY ID FETCH FIRST 1000 ROWS ONLY");
        db.bindParam(vchItems.isEmpty() ? 0 : vchItems.get(vchItems.size() - 1).getId());
        vchItems = db.getAll();
        if (vchItems.isEmpty()) {
            return;
        } 
        DbUpdater updater = new DbUpdater();
        // Queues one UPDATE per row on the same DbUpdater; executeRows then runs the batch and
        // returns the number of rows changed.
        for (Mdl_QntyDecimal item : vchItems) {
            String query = "UPDATE INV_VOUCHER SET "
                    + " QNTY_BILLED = XQNTY_BILLED, "
                    + "QNTY_SHIPPED = XQNTY_SHIPPED, "
                    + "QNTY_UNBILLED = XQNTY_UNBILLED "
                    + " WHERE ID = " + item.getId();
            updater.addQuery(query);
        }
        int rows = updater.executeRows();
        currentRowInVch = currentRowInVch + rows;
        // Recurses once per batch, so 25,000 pending rows mean 25 nested calls that do work, plus
        // one that finds nothing and returns.
        updateQntyBIlled();
    }

    private void updateStrQnty() {
        msgLbl.setText("Updating row " + currentRowInVch + " of " + totalRowsInVch); 
        DbObject<Mdl_QntyDecimal> db = new DbObject(Mdl_QntyDecimal.class);
        // There is no ID cursor here: a row leaves this query once its QNTY_STR_BILLED is written,
        // so each call fetches the next rows still NULL. The recursion ends only when every row
        // has that column set.
        db.setQuery("SELECT * FROM INV_VOUCHER WHERE QNTY_STR_BILLED IS NULL FETCH FIRST 1000 ROWS ONLY");
        vchItems = db.getAll();
        if (vchItems.isEmpty()) {
            return;
        }
        DbUpdater updater = new DbUpdater();
        for (Mdl_QntyDecimal item : vchItems) {
            Map cols = new HashMap();
            Map parm = new HashMap();
            // Stores each old integer as text, e.g. qB 12 becomes "12"; the values come from the
            // X-prefixed columns that SELECT * brings back.
            cols.put("QNTY_STR_BILLED",""+item.getqB());
            cols.put("QNTY_STR_SHIPPED",""+item.getqS());
            cols.put("QNTY_STR_UNBILLED",""+item.getqU());
            parm.put("ID", item.getId());
            updater.addQuery("INV_VOUCHER",cols, parm);
        }
        int rows = updater.executeRows();
        currentRowInVch = currentRowInVch + rows;
        updateStrQnty();
    } 
}
