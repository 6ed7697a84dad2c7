package px.peasx.v20.pos.sale.ui;

import px.peasx.v20.pos.reports.MonthlyTotals;

/**
 * Sale bills a month: their number and grand total, of the fiscal year to date by default.
 */
public class MonthlySummary extends MonthlyTotals {

    public MonthlySummary() {
        // There is no party picker, so every party's bills are counted.
        super("Sale | Monthly Summary", "VIEW_SALE_MASTER", false);
    }
}
