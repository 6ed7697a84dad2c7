package px.peasx.gst.ui.gstr3b;

import px.peasx.gst.ui.GstReport;

/**
 * GSTR-3B of a date range (a month): the outward taxable supplies (sales less sale returns), the
 * inward supplies under reverse charge, the input tax credit (tax on purchases less purchase
 * returns) and the GST payable, output tax less the credit.
 */
public class GSTR3B_Dashboard extends GstReport {

    public GSTR3B_Dashboard() {
        super("GSTR-3B", "Section", "Taxable", "IGST", "CGST", "SGST", "Cess");
        reload();
    }

    @Override
    protected void load() {
        sum("Sale", "G.VCH_GROUP = ?", "SALE");
        sum("Sale Return", "G.VCH_GROUP = ?", "SALE RETURN");
        // Each sum adds one row, so the rows are 0 Sale, 1 Sale Return, 2 3.1(a), 3 3.1(d), 4
        // Purchase, 5 Purchase Return, 6 ITC, 7 GST payable. Reordering these calls breaks the
        // indexes given to less.
        less("3.1(a) Outward taxable supplies", 0, 1);
        sum("3.1(d) Inward supplies liable to reverse charge", "G.VCH_GROUP = ? AND G.IS_GST_RCM = 'Y'", "PURCHASE");
        sum("Purchase", "G.VCH_GROUP = ?", "PURCHASE");
        sum("Purchase Return", "G.VCH_GROUP = ?", "PURCHASE RETURN");
        less("4 ITC available", 4, 5);
        // For example, an output IGST of 1800 less an ITC of 1200 gives 600; the result goes
        // negative when the credit is larger.
        less("GST payable", 2, 6);
        // Blanks the Taxable cell of the payable row, where taxable less taxable has no meaning.
        model.setValueAt(null, 7, 1);
    }

    void sum(String section, String where, String group) {
        addRows(sums(GST_VIEW, "CAST(? AS VARCHAR(60)) AS SECTION", where, "", section, group), withSums("SECTION"));
    }

    /**
     * A row of row a less row b.
     */
    void less(String section, int a, int b) {
        // Six cells to match the header: Section and five amounts.
        Object[] row = new Object[6];
        row[0] = section;
        for (int c = 1; c < row.length; c++) {
            row[c] = num(a, c) - num(b, c);
        }
        addRow(row);
    }
}
