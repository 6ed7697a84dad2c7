package pos.ui.purchase_order;

import px.peasx.v20.pos.reports.OrderStatement;

/**
 * Per item ordered from all suppliers in a date range: ordered, received (by purchase, into stock)
 * and pending.
 */
public class Item_Statement_Summary extends OrderStatement {

    public Item_Statement_Summary() {
        // This is the same as Item_Statement, but false covers all suppliers.
        super("Received Item Qnty Summary", "Received", "PURCHASE ORDER", "N/A", "PURCHASE", "IN", false);
    }
}
