/*
 * Reads stock totals from VIEW_STOCK with DbLoader queries and returns them as small double arrays
 * or counts. The array methods share one pattern: they run an aggregate query, copy the first row
 * into the instance fields opening, lost, inward, outward and closing, then build the array from
 * those fields. The fields belong to the instance and are written only when a row comes back. So a
 * call that gets no row, or hits an SQLException, returns what an earlier call on the same object
 * left there, or zeros on a new object.
 */
package px.peasx.invdb.stock;

import app.db.query.DbLoader;

import java.sql.SQLException;

import px.peasx.models.inv.View_Stock;

public class StockCounter {


    /**
     * Scratch totals written by the load callbacks and read after db.load returns. A lambda cannot
     * assign captured locals, so the results pass through these fields instead.
     */
    double opening;
    double lost;
    double inward;
    double outward;
    double closing;

    /**
     * Sums the quantity columns over the VIEW_STOCK rows for one INV_ID. The array order is
     * opening, inward, lost, outward, closing, which differs from the order the fields are read,
     * so callers must index by position: opening 10, inward 5, lost 1, outward 4, closing 10 comes
     * back as {10, 5, 1, 4, 10}.
     */
    public double[] getTotalItemSum(long invId) {

        String QUERY_LOAD_ALL_SUMMARY = "SELECT "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(LOST_STOCK) AS LOST_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK "
                + " FROM VIEW_STOCK WHERE INV_ID = ? ";

        DbLoader db = new DbLoader().setQuery(QUERY_LOAD_ALL_SUMMARY).bindParam(invId);
        db.load((r) -> {
            try {
                // SUM over zero matching rows still yields one row of SQL NULLs, and getDouble
                // turns each NULL into 0. So an unknown invId gives all zeros rather than skipping
                // this branch.
                if (r.next()) {
                    opening = r.getDouble("OPENING_STOCK");
                    lost = r.getDouble("LOST_STOCK");
                    inward = r.getDouble("INWARD_STOCK");
                    outward = r.getDouble("OUTWARD_STOCK");
                    closing = r.getDouble("CLOSING_STOCK");
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });

        return new double[] {opening, inward, lost, outward, closing};
    }

    /**
     * Same quantity sums as the per-INV_ID overload, but across every row of VIEW_STOCK with no
     * parameter bound.
     */
    public double[] getTotalItemSum() {

        String QUERY_LOAD_ALL_SUMMARY = "SELECT "
                + " SUM(OPENING_STOCK) AS OPENING_STOCK, "
                + " SUM(INWARD_STOCK) AS INWARD_STOCK, "
                + " SUM(LOST_STOCK) AS LOST_STOCK, "
                + " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_STOCK) AS CLOSING_STOCK "
                + " FROM VIEW_STOCK ";

        DbLoader db = new DbLoader().setQuery(QUERY_LOAD_ALL_SUMMARY);
        db.load((r) -> {
            try {
                if (r.next()) {
                    opening = r.getDouble("OPENING_STOCK");
                    lost = r.getDouble("LOST_STOCK");
                    inward = r.getDouble("INWARD_STOCK");
                    outward = r.getDouble("OUTWARD_STOCK");
                    closing = r.getDouble("CLOSING_STOCK");
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });

        return new double[] {opening, inward, lost, outward, closing};
    }

    public double[] getTotalValueSum() {

        // The value columns are aliased to the _STOCK names so that the callback can read them
        // with the same column labels as the quantity queries.
        String QUERY_LOAD_ALL_SUMMARY = "SELECT "
                + " SUM(OPENING_VALUE) AS OPENING_STOCK, "
                + " SUM(INWARD_VALUE) AS INWARD_STOCK, "
                + " SUM(LOST_VALUE) AS LOST_STOCK, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_VALUE) AS CLOSING_STOCK "
                + " FROM VIEW_STOCK ";

        DbLoader db = new DbLoader().setQuery(QUERY_LOAD_ALL_SUMMARY);
        db.load((r) -> {
            try {
                if (r.next()) {
                    opening = r.getDouble("OPENING_STOCK");
                    lost = r.getDouble("LOST_STOCK");
                    inward = r.getDouble("INWARD_STOCK");
                    outward = r.getDouble("OUTWARD_STOCK");
                    closing = r.getDouble("CLOSING_STOCK");
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });

        return new double[] {opening, inward, lost, outward, closing};
    }

    /**
     * Value sums for one INV_ID, returned in the same five-slot order as getTotalItemSum.
     */
    public double[] getTotalValueSum(long invId) {

        String QUERY_LOAD_ALL_SUMMARY = "SELECT "
                + " SUM(OPENING_VALUE) AS OPENING_STOCK, "
                + " SUM(INWARD_VALUE) AS INWARD_STOCK, "
                + " SUM(LOST_VALUE) AS LOST_STOCK, "
                + " SUM(OUTWARD_VALUE) AS OUTWARD_STOCK, "
                + " SUM(CLOSING_VALUE) AS CLOSING_STOCK "
                + " FROM VIEW_STOCK WHERE INV_ID = ? ";

        DbLoader db = new DbLoader().setQuery(QUERY_LOAD_ALL_SUMMARY).bindParam(invId);
        db.load((r) -> {
            try {
                if (r.next()) {
                    opening = r.getDouble("OPENING_STOCK");
                    lost = r.getDouble("LOST_STOCK");
                    inward = r.getDouble("INWARD_STOCK");
                    outward = r.getDouble("OUTWARD_STOCK");
                    closing = r.getDouble("CLOSING_STOCK");
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });

        return new double[] {opening, inward, lost, outward, closing};
    }

    public int getTotalItems() {
        return new DbLoader().setQuery(View_Stock.QUERY_TOTAL_ITEM).getCount();
    }

    public int getTotalGroups() {
        return new DbLoader().setQuery(View_Stock.QUERY_TOTAL_GROUP).getCount();
    }

    public int getTotalCategory() {
        return new DbLoader().setQuery(View_Stock.QUERY_TOTAL_CATEGORY).getCount();
    }

    /**
     * Fills only inward, outward and closing from the INWARD, OUTWARD and CLOSING columns and
     * returns them in that order as a three-slot array; opening and lost keep whatever they held.
     */
    public double[] getInOutClosingValues() {

        DbLoader db = new DbLoader().setQuery(View_Stock.QUERY_TOTAL_IN_OUT_CLOSE_VALUES);
        db.load((r) -> {
            try {
                if (r.next()) {
                    inward = r.getDouble("INWARD");
                    outward = r.getDouble("OUTWARD");
                    closing = r.getDouble("CLOSING");
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });

        return new double[] {inward, outward, closing};

    }

    public double getTotalOpeningValue() {

        DbLoader db = new DbLoader().setQuery(View_Stock.QUERY_TOTAL_OPENING);
        return db.getDoubleValue(1);
    }

    public double getTotalClosingValue() {

        DbLoader db = new DbLoader().setQuery(View_Stock.QUERY_TOTAL_CLOSING);
        return db.getDoubleValue(1);
    }

    /**
     * A true isCategory runs the by-category query and false runs the by-group query. id is the
     * one value bound either way, so it has to be the kind of id the flag selects. Results land in
     * the same three slots as the parameterless overload.
     */
    public double[] getInOutClosingValues(long id, boolean isCategory) {
        String query = isCategory ? View_Stock.QUERY_TOTAL_IN_OUT_CLOSE_VALUES_BY_CATEGORY : View_Stock.QUERY_TOTAL_IN_OUT_CLOSE_VALUES_BY_GROUP;
        DbLoader db = new DbLoader().setQuery(query).bindParam(id);
        db.load((r) -> {
            try {
                if (r.next()) {
                    inward = r.getDouble("INWARD");
                    outward = r.getDouble("OUTWARD");
                    closing = r.getDouble("CLOSING");
                }
            } catch (SQLException ex) {
                System.out.println("Error: " + ex.toString());
            }
        });

        return new double[]{inward, outward, closing};
    }

}
