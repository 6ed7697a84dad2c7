package px.peasx.v20.pos.grnote.ui;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The goods received notes of a date range, or found by supplier or number, newest first; Enter
 * shows the lines of the selected note, Delete cancels it.
 */
public class GRN_Datewise extends VoucherList {

    public GRN_Datewise() {
        // The view name goes into the query, so it must match the view exactly.
        super("GR Note Datewise View", "VIEW_GRN_MASTER", false);
    }
}
