package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * A sale invoice: the party (CASH, or a customer found by name or phone), the items at their
 * selling price with discount and GST, saved under a voucher type of the SALE group and taken out
 * of stock.
 */
public class Sale extends VoucherEntry {

    public final Lines lines;

    public Sale() {
        super("Sale");
        // OUT takes the sold goods out of stock.
        lines = addLines("Items", "SALE", "SALE", "OUT");
        lines.salePrice = true;
        lines.taxed = true;
        // Only voucher types of the SALE group are offered.
        addTypes(lines, "SALE");
        addParty("Party");
    }
}
