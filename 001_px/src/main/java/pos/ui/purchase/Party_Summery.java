package pos.ui.purchase;

import px.peasx.v20.pos.reports.PartySummary;

/**
 * Per supplier, the purchase bills of a date range: their count and grand total.
 */
public class Party_Summery extends PartySummary {

    public Party_Summery() {
        // The bills are counted and totalled from VIEW_PURCHASE_MASTER.
        super("Purchase | Party Summary", "VIEW_PURCHASE_MASTER");
    }
}
