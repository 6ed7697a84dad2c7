package px.peasx.gst.ui.gstr2;

import px.peasx.gst.ui.GstReport;

/**
 * GSTR-2 of a date range (a month): the inward supplies per supplier and GSTN, then the debit
 * notes (purchase returns) and the purchases under reverse charge, each block closed by its
 * total.
 */
public class GSTR2_Summary extends GstReport {

    /**
     * Reverse Charge picks from the same PURCHASE group as Purchase, so its vouchers are also
     * inside the Purchase block.
     */
    static final String[][] BLOCKS = {
        {"Purchase", "PURCHASE", "G.VCH_GROUP = ?"},
        {"Debit Notes", "PURCHASE RETURN", "G.VCH_GROUP = ?"},
        {"Reverse Charge", "PURCHASE", "G.VCH_GROUP = ? AND G.IS_GST_RCM = 'Y'"}};

    public GSTR2_Summary() {
        super("GSTR-2", "Block", "Supplier", "GSTN", "Invoices", "Taxable", "IGST", "CGST", "SGST", "Cess");
        reload();
    }

    @Override
    protected void load() {
        for (String[] b : BLOCKS) {
            // b[0] binds the BLOCK label and b[1] the voucher group. Grouping by ledger and GSTN
            // gives one row per supplier.
            addRows(sums(GST_VIEW, "CAST(? AS VARCHAR(20)) AS BLOCK, G.LEDGER_NAME, G.GSTN", b[2], "G.LEDGER_NAME, G.GSTN", b[0], b[1]),
                    withSums("BLOCK", "LEDGER_NAME", "GSTN", "INVOICES"));
        }
        totals(0, 3);
    }
}
