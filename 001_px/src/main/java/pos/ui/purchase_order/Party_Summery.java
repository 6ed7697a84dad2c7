package pos.ui.purchase_order;

import px.peasx.v20.pos.reports.PartySummary;

/**
 * Per supplier, the number of purchase orders in a date range and their total.
 */
public class Party_Summery extends PartySummary {

    public Party_Summery() {
        // The orders are counted and totalled from VIEW_PURCHASE_ORDER_MASTER.
        super("Purchase Order | Party Summary", "VIEW_PURCHASE_ORDER_MASTER");
    }
}
