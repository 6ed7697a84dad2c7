package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * Goods a customer returns, at selling price with discount and GST, brought back into stock; the
 * ledgers are those of the default sale type.
 */
public class Sale_Return extends VoucherEntry {

    public final Lines lines;

    public Sale_Return() {
        super("Sale Return");
        // IN brings the returned goods back, the reverse of the OUT on Sale, at the same selling
        // price.
        lines = addLines("Items", "SALE RETURN", "SALE RETURN", "IN");
        lines.salePrice = true;
        lines.taxed = true;
        addTypes(lines, "SALE");
        addParty("Party");
    }
}
