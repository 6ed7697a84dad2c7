package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * Items consumed and items produced on one date: a CONSUMPTION voucher taking the first out of
 * stock and a PRODUCTION voucher bringing the second in, under one number.
 */
public class StockJournal extends VoucherEntry {

    public final Lines consumed, produced;

    public StockJournal() {
        super("Stock Journal");
        // Consumed lines first, produced second. Each set is saved as its own voucher type with
        // its own stock direction.
        consumed = addLines("Items Consumed", "CONSUMPTION", "CONSUMPTION", "OUT");
        produced = addLines("Items Produced", "PRODUCTION", "PRODUCTION", "IN");
    }
}
