/*
 * Applies one stock movement to a single INVENTORY_STOCKS row picked by item, batch and godown. It
 * keeps the movement's own counter (outward, inward or lost) in step with the closing stock and
 * value. The constructor fixes the row key, and update stores the quantity and value in fields,
 * then picks one of three private methods by movement type. Each of those picks a query by
 * direction and hands it to runQuery, which binds the stored fields and executes it. isAdd true
 * always raises the closing figures; the movement counter moves the other way for outward and
 * lost, and the same way for inward.
 */
package px.peasx.invdb.stock;

import app.db.query.DbUpdater;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class Stock_Updater {

    public Stock_Updater(long invId, long godownId, String batchNo) {
        this.invId = invId;
        this.godownId = godownId;
        this.batchNo = batchNo;
    }

    /**
     * qnty and value go into fields because runQuery reads them from there, so they must be set
     * before any query runs. An ioType other than OUTWARD, INWARD or LOST matches no case, and
     * nothing is written. For example, update(5, 100, OUTWARD, false) adds 5 and 100 to
     * OUTWARD_STOCK and OUTWARD_VALUE and takes 5 and 100 from CLOSING_STOCK and CLOSING_VALUE.
     */
    public void update(double qnty, double value, int ioType, boolean isAdd) {

        this.qnty = qnty;
        this.value = value;

        String str = isAdd ? qnty + " ITEMS WILL BE ADDED TO GODOWN " + godownId : qnty + " ITEMS WILL BE SUBTRACTED FROM GODOWN " + godownId;

        System.out.println("" + str);

        switch (ioType) {
            case OUTWARD:
                outward(isAdd);
                break;
            case INWARD:
                inward(isAdd);
                break;
            case LOST:
                lost(isAdd);
                break;

        }

    }

    /**
     * isAdd true reverses an outward movement, lowering the outward counters and putting the
     * quantity and value back into closing.
     */
    private void outward(boolean isAdd) {

        String minus = "UPDATE INVENTORY_STOCKS SET "
                + " OUTWARD_STOCK = OUTWARD_STOCK + ? , OUTWARD_VALUE = OUTWARD_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String plus = "UPDATE INVENTORY_STOCKS SET "
                + " OUTWARD_STOCK = OUTWARD_STOCK - ? , OUTWARD_VALUE = OUTWARD_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String query = isAdd ? plus : minus;
        runQuery(query);
    }

    private void inward(boolean isAdd) {

        String plus = "UPDATE INVENTORY_STOCKS SET "
                + " INWARD_STOCK = INWARD_STOCK + ? , INWARD_VALUE = INWARD_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String minus = "UPDATE INVENTORY_STOCKS SET "
                + " INWARD_STOCK = INWARD_STOCK - ? , INWARD_VALUE = INWARD_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String query = isAdd ? plus : minus;
        runQuery(query);
    }

    /**
     * Recording a loss (isAdd false) raises LOST_STOCK and LOST_VALUE and lowers the closing
     * figures, so isAdd true reverses a recorded loss.
     */
    private void lost(boolean isAdd) {

        String plus = "UPDATE INVENTORY_STOCKS SET "
                + " LOST_STOCK = LOST_STOCK - ? , LOST_VALUE = LOST_VALUE - ?, "
                + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String minus = "UPDATE INVENTORY_STOCKS SET "
                + " LOST_STOCK = LOST_STOCK + ? , LOST_VALUE = LOST_VALUE + ?, "
                + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? "
                + " WHERE INV_ID = ? AND BATCH_NO = ? AND GODOWN_ID = ? ";

        String query = isAdd ? plus : minus;
        runQuery(query);
    }

    /**
     * Binding is positional, so this order must match the placeholders that every query shares:
     * quantity and value for the movement counter, the same pair for the closing figures, then
     * INV_ID, BATCH_NO and GODOWN_ID in the order the WHERE clause lists them. The row count from
     * executeRow is not used, so a key that matches no row passes without notice.
     */
    private void runQuery(String query) {
        DbUpdater db = new DbUpdater();
        db.setQuery(query);
        db.bindParam(qnty);
        db.bindParam(value);
        db.bindParam(qnty);
        db.bindParam(value);
        db.bindParam(invId);
        db.bindParam(batchNo);
        db.bindParam(godownId);
        db.executeRow();
    }

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    /**
     * These defaults are replaced by the constructor; together with batchNo they form the row key.
     */
    long invId = 0, godownId = 1;
    String batchNo = "N/A";

    double qnty = 0, value = 0;

    /**
     * Values accepted as ioType by update.
     */
    public static final int OUTWARD = 1, INWARD = 2, LOST = 3;
}
