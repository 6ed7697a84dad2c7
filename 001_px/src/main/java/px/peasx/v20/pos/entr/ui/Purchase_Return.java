package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * Goods returned to a supplier, at cost with discount and GST, taken out of stock (only items in
 * stock are offered); the ledgers are those of the default purchase type.
 */
public class Purchase_Return extends VoucherEntry {

    public final Lines lines;

    public Purchase_Return() {
        super("Purchase Return");
        // OUT means returned goods leave stock, the reverse of the IN on Purchase.
        lines = addLines("Items", "PURCHASE RETURN", "PURCHASE RETURN", "OUT");
        lines.taxed = true;
        // PURCHASE group types, so the ledgers follow the purchase side.
        addTypes(lines, "PURCHASE");
        addParty("Party");
    }
}
