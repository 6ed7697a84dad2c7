package pos.ui.purchase_order;

import px.peasx.v20.pos.reports.OrderStatement;

/**
 * Per item ordered from the picked supplier in a date range: ordered, received (by purchase, into
 * stock) and pending.
 */
public class Item_Statement extends OrderStatement {

    public Item_Statement() {
        // The orders are PURCHASE ORDER vouchers, matched against inward PURCHASE lines. true
        // limits them to the picked supplier.
        super("Received Item Qnty By Party", "Received", "PURCHASE ORDER", "N/A", "PURCHASE", "IN", true);
    }
}
