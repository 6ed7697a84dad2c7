package px.peasx.posdb.query;

/**
 * Inventory voucher masters and lines of every voucher group, in the shapes of Q_Challan. Date
 * bounds are inclusive at both ends.
 */
public interface Q_InvVoucher {

    String MASTER_VIEW = "VIEW_INV_VOUCHER_MASTER";
    String LINE_VIEW = "VIEW_INV_VOUCHER";

    String BY_DATE = "SELECT * FROM " + MASTER_VIEW + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE, ID";

    String BY_TWO_TYPES = "SELECT * FROM " + MASTER_VIEW + " WHERE VCH_TYPE IN (?, ?) "
            + " AND LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC, ID DESC";

    String LINES_BY_DATE = "SELECT * FROM " + LINE_VIEW + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE, ID";

    /**
     * The shape of InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY without its party and direction.
     */
    String ITEM_SUMMARY_BY_TYPE = "SELECT ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT "
            + " FROM " + LINE_VIEW + " WHERE VCH_TYPE = ? AND LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ORDER BY ITEM_NAME";

    /**
     * The last serial number of a voucher type in a fiscal year; NULL (read as 0) before the first.
     */
    String MAX_SL_NO = "SELECT MAX(SL_NO) FROM INV_VOUCHER_MASTER WHERE FYEAR = ? AND VCH_TYPE = ?";

    /**
     * Per item from VIEW_STOCK_STATEMENT, under the column names of InvStock. Binds: from (before
     * it is opening), 'IN', from, to (inward), 'IN', from, to (every other direction is outward),
     * to, to (closing quantity and value).
     */
    String STOCK_STATEMENT = "SELECT IM.ID AS INV_ID, IM.NAME, IM.UNIT, IM.SUB_UNIT, IM.SUB_UNIT_VALUE, IM.UNIT_DECIMAL_SCALE, "
            + " SUM(CASE WHEN S.LONGDATE < ? THEN S.STOCK ELSE 0 END) AS OPENING_STOCK, "
            + " SUM(CASE WHEN S.IO_TYPE = ? AND S.LONGDATE >= ? AND S.LONGDATE <= ? THEN S.STOCK ELSE 0 END) AS INWARD_STOCK, "
            + " SUM(CASE WHEN S.IO_TYPE <> ? AND S.LONGDATE >= ? AND S.LONGDATE <= ? THEN 0 - S.STOCK ELSE 0 END) AS OUTWARD_STOCK, "
            + " SUM(CASE WHEN S.LONGDATE <= ? THEN S.STOCK ELSE 0 END) AS CLOSING_STOCK, "
            + " SUM(CASE WHEN S.LONGDATE <= ? THEN S.STOCK * S.ITEM_VALUE ELSE 0 END) AS CLOSING_VALUE "
            + " FROM VIEW_STOCK_STATEMENT S INNER JOIN INVENTORY_MASTER IM ON IM.ID = S.ITEM_ID "
            + " GROUP BY IM.ID, IM.NAME, IM.UNIT, IM.SUB_UNIT, IM.SUB_UNIT_VALUE, IM.UNIT_DECIMAL_SCALE ORDER BY IM.NAME";
}
