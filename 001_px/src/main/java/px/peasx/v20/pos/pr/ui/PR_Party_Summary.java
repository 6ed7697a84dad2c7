package px.peasx.v20.pos.pr.ui;

import px.peasx.v20.pos.reports.PartySummary;

/**
 * Per supplier: the number of purchase returns of a date range and their grand total.
 */
public class PR_Party_Summary extends PartySummary {

    public PR_Party_Summary() {
        // The same view as PR_Datewise, so both count the same returns.
        super("Purchase Return | Party Summary", "VIEW_PURCHASE_RETURN_MASTER");
    }
}
