package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * A customer's order, at selling prices with discount and GST; items out of stock may be ordered
 * and no stock moves.
 */
public class Sale_Order extends VoucherEntry {

    public final Lines lines;

    public Sale_Order() {
        super("Sale Order");
        // N/A moves no stock, which is why items out of stock may still be ordered.
        lines = addLines("Items", "SALE ORDER", "SALE ORDER", "N/A");
        lines.salePrice = true;
        lines.taxed = true;
        addParty("Party");
    }
}
