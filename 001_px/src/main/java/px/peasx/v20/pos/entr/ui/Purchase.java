package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * A purchase invoice: the supplier, the supplier's bill number and date, the items at cost with
 * discount and GST, saved under a voucher type of the PURCHASE group and brought into stock.
 */
public class Purchase extends VoucherEntry {

    public final Lines lines;

    public Purchase() {
        super("Purchase");
        lines = addLines("Items", "PURCHASE", "PURCHASE", "IN");
        lines.taxed = true;
        // Only voucher types of the PURCHASE group are offered for these lines.
        addTypes(lines, "PURCHASE");
        addParty("Party");
        // The supplier's own bill reference, which the purchase datewise list shows as Bill No.
        addField("Bill No.", "BILL_NO");
        addField("Bill Date", "BILL_DATE");
    }
}
