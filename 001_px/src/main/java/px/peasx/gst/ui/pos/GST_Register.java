package px.peasx.gst.ui.pos;

import java.util.Collections;

import px.peasx.gst.ui.GstReport;

/**
 * The GST register of one or more voucher groups in a date range: one row a voucher and rate
 * with its party, GSTN, state, reverse charge flag and invoice total, the taxable value and the
 * IGST, CGST, SGST and cess on it; a total row a voucher group closes it. Given the output groups
 * (sale, purchase return) and the input ones (purchase, sale return) it shows both directions.
 */
public class GST_Register extends GstReport {

    static final String VOUCHER = "G.VCH_GROUP, G.LONGDATE, G.MASTER_ID, G.VOUCHER_NO, G.LEDGER_NAME, G.GSTN, G.STATE_CODE, "
            + "G.INTEGRATED_TAX, G.IS_GST_RCM, G.GRAND_TOTAL";

    final String where;
    final String[] params;

    public GST_Register(String title, String... groups) {
        // One placeholder per group; for example, two groups give "G.VCH_GROUP IN (?, ?)".
        this(groups, title, "G.VCH_GROUP IN (" + String.join(", ", Collections.nCopies(groups.length, "?")) + ")");
    }

    /**
     * The vouchers of the GST lines that match where, whose ?s params bind.
     */
    public GST_Register(String[] params, String title, String where) {
        super(title, "Date", "Voucher No.", "Group", "Party", "GSTN", "State", "Rate %", "RCM", "Invoice Total",
                "Taxable", "IGST", "CGST", "SGST", "Cess");
        this.where = where;
        // Binds the ?s of where in order.
        this.params = params;
        reload();
    }

    @Override
    protected void load() {
        // Grouping by every voucher column, rate included, gives one row per voucher and rate. The
        // names follow the header order, with LONGDATE first.
        addRows(sums(GST_VIEW, VOUCHER, where, VOUCHER, params), withSums("LONGDATE", "VOUCHER_NO", "VCH_GROUP", "LEDGER_NAME",
                "GSTN", "STATE_CODE", "INTEGRATED_TAX", "IS_GST_RCM", "GRAND_TOTAL"));
        for (int r = 0; r < model.getRowCount(); r++) {
            // Column 0 comes in as LONGDATE, an epoch millisecond count, and is replaced here by a
            // shown date.
            model.setValueAt(date((long) num(r, 0)), r, 0);
        }
        totals(2, 9);
    }
}
