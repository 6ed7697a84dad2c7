package px.peasx.v20.pos.crdrnote.ui;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The invoice-mode debit notes of a date range, or found by party or number; Enter shows the lines.
 */
public class DrNote_Datewise extends VoucherList {

    public DrNote_Datewise() {
        // Only the view differs from the credit-note list; loading is inherited.
        super("Debit Vouchers | By Date", "VIEW_DRNOTE_MASTER", false);
    }
}
