package px.peasx.v20.pos.salertrn.ui;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The sale returns of a date range, or found by customer or number; Enter shows the lines.
 */
public class SR_Datewise extends VoucherList {

    public SR_Datewise() {
        // Not partywise, so the search box is added.
        super("Sale Return | Datewise View", "VIEW_SALE_RETURN_MASTER", false);
    }
}
