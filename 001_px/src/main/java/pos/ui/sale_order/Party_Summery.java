package pos.ui.sale_order;

import px.peasx.v20.pos.reports.PartySummary;

/**
 * Per party, the number of sale orders in a date range and their total.
 */
public class Party_Summery extends PartySummary {

    public Party_Summery() {
        // The orders are counted and totalled from VIEW_SALE_ORDER_MASTER.
        super("Sale Order | Party Summary", "VIEW_SALE_ORDER_MASTER");
    }
}
