package px.peasx.v20.pos.so.ui;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The sale orders of a date range, or those found by party name or order number.
 */
public class SO_Datewise extends VoucherList {

    public SO_Datewise() {
        // Not partywise, so the search box is added.
        super("Sale Order | Datewise View", "VIEW_SALE_ORDER_MASTER", false);
    }
}
