package px.peasx.v20.pos.pr.ui;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The purchase returns of a date range, or found by supplier or number; Enter shows the lines.
 */
public class PR_Datewise extends VoucherList {

    public PR_Datewise() {
        // The same view as the party summary, so both count the same returns.
        super("Purchase Return | Datewise View", "VIEW_PURCHASE_RETURN_MASTER", false);
    }
}
