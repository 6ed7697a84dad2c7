/*
 * Each query returns one row: counts of distinct items, groups and categories, or value sums under
 * TOTAL, or under INWARD, OUTWARD and CLOSING.
 */
package px.peasx.models.inv;

/**
 * A row of VIEW_STOCK, whose stock columns are in sub units, plus the totals StockCounter reads.
 */
public class View_Stock extends InvStock {

    public static final String QUERY_TOTAL_ITEM = "SELECT COUNT(DISTINCT INV_ID) AS TOTAL FROM VIEW_STOCK";
    public static final String QUERY_TOTAL_GROUP = "SELECT COUNT(DISTINCT GROUP_ID) AS TOTAL FROM VIEW_STOCK";
    public static final String QUERY_TOTAL_CATEGORY = "SELECT COUNT(DISTINCT CATEGORY_ID) AS TOTAL FROM VIEW_STOCK";
    public static final String QUERY_TOTAL_OPENING = "SELECT SUM(OPENING_VALUE) AS TOTAL FROM VIEW_STOCK";
    public static final String QUERY_TOTAL_CLOSING = "SELECT SUM(CLOSING_VALUE) AS TOTAL FROM VIEW_STOCK";
    public static final String QUERY_TOTAL_IN_OUT_CLOSE_VALUES = "SELECT SUM(INWARD_VALUE) AS INWARD, "
            + " SUM(OUTWARD_VALUE) AS OUTWARD, SUM(CLOSING_VALUE) AS CLOSING FROM VIEW_STOCK";
    /**
     * The base query has no WHERE of its own, so appending one here stays valid; callers bind one
     * CATEGORY_ID, or one GROUP_ID for the next query.
     */
    public static final String QUERY_TOTAL_IN_OUT_CLOSE_VALUES_BY_CATEGORY = QUERY_TOTAL_IN_OUT_CLOSE_VALUES + " WHERE CATEGORY_ID = ?";
    public static final String QUERY_TOTAL_IN_OUT_CLOSE_VALUES_BY_GROUP = QUERY_TOTAL_IN_OUT_CLOSE_VALUES + " WHERE GROUP_ID = ?";

    /**
     * Returns the inherited opening stock with no unit conversion, under the name that carries the
     * sub-unit suffix.
     */
    public double getOpening_stock_su() {
        return getOpeningStock();
    }
}
