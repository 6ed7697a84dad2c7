package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * A debit note to a supplier entered item by item like an invoice, with GST; no stock moves.
 */
public class DRNote extends VoucherEntry {

    public final Lines lines;

    public DRNote() {
        super("Debit Note | Invoice Mode");
        // N/A keeps the lines out of stock. Without salePrice, items come at cost.
        lines = addLines("Items", "DRNOTE", "DRNOTE", "N/A");
        lines.taxed = true;
        addTypes(lines, "PURCHASE");
        addParty("Party");
    }
}
