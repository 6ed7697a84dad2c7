package pos.ui.sale_order;

import px.peasx.v20.pos.reports.OrderStatement;

/**
 * Per item the picked party ordered in a date range: ordered, sold and pending.
 */
public class Item_Statement extends OrderStatement {

    public Item_Statement() {
        // The SALE ORDER quantities are matched against outward SALE lines. true limits them to
        // the picked party.
        super("Order And Sold By Party", "Sold", "SALE ORDER", "N/A", "SALE", "OUT", true);
    }
}
