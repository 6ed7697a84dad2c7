package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * Items produced, at cost, brought into stock; what went into them is a consumption voucher.
 */
public class Production extends VoucherEntry {

    public final Lines lines;

    public Production() {
        super("Production");
        // IN brings the produced items into stock. No party is asked for.
        lines = addLines("Items", "PRODUCTION", "PRODUCTION", "IN");
    }
}
