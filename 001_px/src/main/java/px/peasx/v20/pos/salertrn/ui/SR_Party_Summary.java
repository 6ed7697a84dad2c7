package px.peasx.v20.pos.salertrn.ui;

import px.peasx.v20.pos.reports.PartySummary;

/**
 * Per customer: the number of sale returns of a date range and their grand total.
 */
public class SR_Party_Summary extends PartySummary {

    public SR_Party_Summary() {
        // VIEW_SALE_RETURN_MASTER limits the summary to sale returns.
        super("Sale Return | Party Summary", "VIEW_SALE_RETURN_MASTER");
    }
}
