package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * An order to a supplier at cost with discount and GST; no stock moves.
 */
public class Purchase_Order extends VoucherEntry {

    public final Lines lines;

    public Purchase_Order() {
        super("Purchase Order");
        // N/A means placing the order moves no stock. It is taxed, so GST is priced as on a bill.
        lines = addLines("Items", "PURCHASE ORDER", "PURCHASE ORDER", "N/A");
        lines.taxed = true;
        addParty("Party");
    }
}
