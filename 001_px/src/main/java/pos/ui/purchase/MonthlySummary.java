package pos.ui.purchase;

import px.peasx.v20.pos.reports.MonthlyTotals;

/**
 * The purchase bills a month of the range: their count and grand total.
 */
public class MonthlySummary extends MonthlyTotals {

    public MonthlySummary() {
        // The bills are read from VIEW_PURCHASE_MASTER.
        super("Purchase | Monthly Summary", "VIEW_PURCHASE_MASTER", false);
    }
}
