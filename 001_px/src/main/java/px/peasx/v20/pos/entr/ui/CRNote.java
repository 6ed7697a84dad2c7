package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * A credit note to a customer entered item by item like an invoice, with GST; a value note, so no
 * stock moves (goods coming back are a sale return).
 */
public class CRNote extends VoucherEntry {

    public final Lines lines;

    public CRNote() {
        super("Credit Note | Invoice Mode");
        // The last argument, N/A, keeps these lines out of stock, as a value note moves none.
        lines = addLines("Items", "CRNOTE", "CRNOTE", "N/A");
        // Lines are priced at selling price, as on a sale.
        lines.salePrice = true;
        lines.taxed = true;
        addTypes(lines, "SALE");
        addParty("Party");
    }
}
