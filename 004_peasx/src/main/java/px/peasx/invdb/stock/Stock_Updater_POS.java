/*
 * Applies inward or outward stock movements to one INVENTORY_STOCKS row addressed directly by its
 * ID. Each public method joins the shared SET prefix, a fragment chosen by direction and the ID
 * filter into one query. runIO then binds and executes it and reports whether any row changed.
 * Both public methods are synchronized on the instance, so calls on one updater run one at a time.
 */
package px.peasx.invdb.stock;

import app.db.query.DbUpdater;

public class Stock_Updater_POS {

    public Stock_Updater_POS(long stockId) {
        this.stockId = stockId;
    }

    public synchronized boolean updateInward(double qnty, double value, boolean isAdd) {
        String query = isAdd ? QUERY + INWARD_ADD + WHERE : QUERY + INWARD_SUBTRACT + WHERE;
        return runIO(query, qnty, value);
    }

    public synchronized boolean updateOutward(double qnty, double value, boolean isAdd) {
        // isAdd true means stock goes back into closing, so the fragment that lowers the outward
        // counters is chosen; updateInward maps the other way, where isAdd true raises both inward
        // and closing.
        String query = isAdd ? QUERY + OUTWARD_SUBTRACT + WHERE : QUERY + OUTWARD_ADD + WHERE;
        return runIO(query, qnty, value);
    }

    /**
     * Binding follows the fragments: quantity and value for the movement counter, the same pair
     * for the closing figures, then the row ID for WHERE. The result is false when executeRow
     * reports zero rows, for instance for an ID that matches no row.
     */
    private boolean runIO(String query, double qnty, double value) {

        success = false;

        DbUpdater updater = new DbUpdater()
                .setQuery(query)
                .bindParam(qnty)
                .bindParam(value)
                .bindParam(qnty)
                .bindParam(value)
                .bindParam(stockId);

        int row = updater.executeRow();
        System.out.println("Stock updated: stockid: " + stockId + " " + row + " rows");

        return row > 0;
    }

    /**
     * Each SET fragment carries four placeholders and WHERE carries one, giving the five values
     * runIO binds.
     */
    String QUERY = "UPDATE INVENTORY_STOCKS SET ";
    String WHERE = " WHERE ID = ? ";

    String OUTWARD_ADD = " OUTWARD_STOCK = OUTWARD_STOCK + ? , OUTWARD_VALUE = OUTWARD_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? ";

    String OUTWARD_SUBTRACT = " OUTWARD_STOCK = OUTWARD_STOCK - ? , OUTWARD_VALUE = OUTWARD_VALUE - ?, "
            + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? ";

    String INWARD_ADD = " INWARD_STOCK = INWARD_STOCK + ? , INWARD_VALUE = INWARD_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? ";

    String INWARD_SUBTRACT = " INWARD_STOCK = INWARD_STOCK - ? , INWARD_VALUE = INWARD_VALUE - ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? ";

    String LOST_ADD = "  LOST_STOCK = LOST_STOCK - ? , LOST_VALUE = LOST_VALUE - ?,  "
            + " CLOSING_STOCK = CLOSING_STOCK + ? , CLOSING_VALUE = CLOSING_VALUE + ? ";

    String LOST_SUBTRACT = " LOST_STOCK = LOST_STOCK + ? , LOST_VALUE = LOST_VALUE + ?, "
            + " CLOSING_STOCK = CLOSING_STOCK - ? , CLOSING_VALUE = CLOSING_VALUE - ? ";

    long stockId = 0, godownId = 0;
    String batchNo = "N/A";

    boolean success = true;

}
