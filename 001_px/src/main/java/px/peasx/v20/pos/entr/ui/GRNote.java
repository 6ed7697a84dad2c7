package px.peasx.v20.pos.entr.ui;

import px.peasx.v20.pos.entr.VoucherEntry;

/**
 * A goods received note: the items and quantities a supplier delivered. No stock moves: the
 * purchase bill brings them in, which would otherwise count them twice.
 */
public class GRNote extends VoucherEntry {

    public final Lines lines;

    public GRNote() {
        super("GR Note");
        // N/A moves no stock, so the later purchase bill does not count the goods twice.
        lines = addLines("Items", "GRN", "GRN", "N/A");
        addParty("Party");
    }
}
