package px.peasx.v20.pos.sale.ui;

import px.peasx.v20.pos.reports.PartySummary;

/**
 * Per party, the number of sale bills of the date range and their grand total.
 */
public class Sale_Party_Summary extends PartySummary {

    public Sale_Party_Summary() {
        // VIEW_SALE_MASTER limits the summary to sale bills.
        super("Sale | Party Summary", "VIEW_SALE_MASTER");
    }
}
