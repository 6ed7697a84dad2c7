package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * Items consumed, at cost, taken out of stock; only items in stock are offered.
 */
public class Consumption extends VoucherEntry {

    public final Lines lines;

    public Consumption() {
        super("Consumption");
        // OUT means the lines leave stock. No party is asked for.
        lines = addLines("Items", "CONSUMPTION", "CONSUMPTION", "OUT");
    }
}
