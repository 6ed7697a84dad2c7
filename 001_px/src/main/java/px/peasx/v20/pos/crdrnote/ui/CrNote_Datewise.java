package px.peasx.v20.pos.crdrnote.ui;

import px.peasx.v20.pos.reports.VoucherList;

/**
 * The invoice-mode credit notes of a date range, or found by party or number; Enter shows the lines.
 */
public class CrNote_Datewise extends VoucherList {

    public CrNote_Datewise() {
        // Only the view differs from the debit-note list; loading is inherited.
        super("Credit Vouchers | By Date", "VIEW_CRNOTE_MASTER", false);
    }
}
