package pos.ui.sale_order;

import px.peasx.v20.pos.reports.OrderStatement;

/**
 * Per item ordered in a date range, of all parties: ordered, sold and pending.
 */
public class Item_Statement_Summary extends OrderStatement {

    public Item_Statement_Summary() {
        // This is the same as Item_Statement, but false covers all parties.
        super("Order And Sold Summary", "Sold", "SALE ORDER", "N/A", "SALE", "OUT", false);
    }
}
