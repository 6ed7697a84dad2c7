package px.peasx.v20.pos.sale.ui;

import px.peasx.v20.pos.reports.MonthlyTotals;

/**
 * The sale bills of the picked party a month: their number and grand total.
 */
public class Sale_Party_Monthly extends MonthlyTotals {

    public Sale_Party_Monthly() {
        // The party picker is on, so months cover the picked ledger only.
        super("Sale | Partywise View", "VIEW_SALE_MASTER", true);
    }
}
