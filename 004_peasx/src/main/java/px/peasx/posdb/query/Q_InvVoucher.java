package px.peasx.posdb.query;

/**
 * Inventory voucher masters and lines of every voucher group, in the shapes of Q_Challan. Date
 * bounds are inclusive at both ends.
 */
public interface Q_InvVoucher {

    /**
     * Views are named here so the query strings below stay in step with them.
     */
    String MASTER_VIEW = "VIEW_INV_VOUCHER_MASTER";
    String LINE_VIEW = "VIEW_INV_VOUCHER";

    /**
     * Oldest first; ID breaks ties between vouchers of the same LONGDATE.
     */
    String BY_DATE = "SELECT * FROM " + MASTER_VIEW + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE, ID";

    /**
     * Binds: first type, second type, from, to; newest first, the reverse order of BY_DATE.
     */
    String BY_TWO_TYPES = "SELECT * FROM " + MASTER_VIEW + " WHERE VCH_TYPE IN (?, ?) "
            + " AND LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC, ID DESC";

    /**
     * Line rows rather than masters, in the same ascending order as BY_DATE.
     */
    String LINES_BY_DATE = "SELECT * FROM " + LINE_VIEW + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE, ID";

    /**
     * The shape of InvVoucher.QUERY_LOAD_SUMMARY_BY_PARTY without its party and direction.
     */
    String ITEM_SUMMARY_BY_TYPE = "SELECT ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT "
            + " FROM " + LINE_VIEW + " WHERE VCH_TYPE = ? AND LONGDATE >= ? AND LONGDATE <= ? "
            + " GROUP BY ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ORDER BY ITEM_NAME";

    /**
     * The voucher types of a voucher group that VchType_Setup keeps, the default (lowest ID) first.
     */
    String TYPES = "SELECT * FROM INV_VOUCHER_TYPES WHERE VCH_GROUP = ? AND IS_ACTIVE = 'YES' ORDER BY ID";

    /**
     * Item totals of a voucher group: the shape of ITEM_SUMMARY_BY_TYPE with the invoice count and
     * the billed, discount, tax and line totals. Binds: group, from, to.
     */
    String ITEM_SUMMARY_BY_GROUP = "SELECT ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, COUNT(DISTINCT MASTER_ID) AS INVOICE_COUNT, "
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + " FROM " + LINE_VIEW + " WHERE VCH_GROUP = ? AND LONGDATE >= ? AND LONGDATE <= ? "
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

    /**
     * The Q_Challan shapes over another VIEW_*_MASTER. Binds: from, to.
     */
    static String byDate(String view) {
        // String.replace swaps every occurrence of VIEW_NAME, so that name must appear in the
        // Q_Challan query only where the view goes.
        return Q_Challan.BY_DATE.replace(Q_Challan.VIEW_NAME, view);
    }

    /**
     * Binds: ledger, from, to.
     */
    static String byParty(String view) {
        // Same swap as byDate over Q_Challan.BY_PARTY.
        return Q_Challan.BY_PARTY.replace(Q_Challan.VIEW_NAME, view);
    }

    /**
     * Binds: %name%, voucher number.
     */
    static String searchByParty(String view) {
        // The caller adds the % signs around the name; the view name is swapped as in byDate.
        return Q_Challan.SEARCH_BY_PARTY.replace(Q_Challan.VIEW_NAME, view);
    }

    /**
     * LEDGER_ID, LEDGER_NAME, INVOICE_COUNT and GRAND_TOTAL per party. Binds: from, to.
     */
    static String partySummary(String view) {
        // Same swap over Q_Challan.QUERY_PARTY_SUMMARY.
        return Q_Challan.QUERY_PARTY_SUMMARY.replace(Q_Challan.VIEW_NAME, view);
    }

    /**
     * INVOICE_COUNT and GRAND_TOTAL of a date range, of one party or (0) of all. Binds: from, to,
     * ledger, ledger.
     */
    static String total(String view) {
        // Binding 0 to both ledger slots makes "0 = ?" true for every row; binding 26, 26 keeps
        // only ledger 26. With no matching row SUM gives NULL.
        return "SELECT COUNT(ID) AS INVOICE_COUNT, SUM(GRAND_TOTAL) AS GRAND_TOTAL FROM " + view
                + " WHERE LONGDATE >= ? AND LONGDATE <= ? AND (LEDGER_ID = ? OR 0 = ?)";
    }
}
