package px.peasx.v20.pos.purchase.ui;

import px.peasx.v20.pos.reports.MonthlyTotals;

/**
 * The purchase bills of the picked supplier, a month a row: their count and grand total.
 */
public class Purchase_Party_Monthly extends MonthlyTotals {

    public Purchase_Party_Monthly() {
        super("Purchase | Partywise View", "VIEW_PURCHASE_MASTER", true);
    }
}
