package px.peasx.gst.ui.gstr1;

import px.peasx.gst.ui.GstReport;
import px.peasx.gst.ui.pos.GST_Register;

import uiAction.win.WindowOpener;

/**
 * GSTR-1 of a date range (a month): the outward supplies to registered parties (B2B, GSTN
 * given), to others (B2C) and the credit notes (sale returns), each as its number of invoices,
 * taxable value and tax; then the HSN summary of the sales, one row an HSN code, unit and rate.
 * Enter on a B2B, B2C or credit note row shows its vouchers.
 */
public class GSTR1_Dashboard extends GstReport {

    /**
     * Each section's name, voucher group and lines of VIEW_INV_VOUCHER_GST.
     */
    public static final String[][] SECTIONS = {
        {"B2B", "SALE", "G.VCH_GROUP = ? AND COALESCE(G.GSTN, '') <> ''"},
        {"B2C", "SALE", "G.VCH_GROUP = ? AND COALESCE(G.GSTN, '') = ''"},
        {"Credit Notes", "SALE RETURN", "G.VCH_GROUP = ?"}};

    public GSTR1_Dashboard() {
        super("GSTR-1", "Section", "Invoices", "Taxable", "IGST", "CGST", "SGST", "Cess", "Description", "Unit", "Rate %", "Qnty");
        onEnter(() -> {
            // Only the first SECTIONS.length rows are sections; the HSN rows after them have no
            // voucher list. This relies on load adding exactly one row per section, ahead of the
            // HSN rows.
            if (table.getSelectedRow() < SECTIONS.length) {
                new WindowOpener(this).OpenDown(detail(table.getSelectedRow()).during(from.getDate(), to.getDate()));
            }
        });
        reload();
    }

    /**
     * The vouchers of a section.
     */
    public static GST_Register detail(int section) {
        String[] s = SECTIONS[section];
        return new GST_Register(new String[]{s[1]}, "GSTR-1 | " + s[0], s[2]);
    }

    @Override
    protected void load() {
        String[] columns = withSums("SECTION", "INVOICES");
        for (String[] s : SECTIONS) {
            // s[0] binds the CAST placeholder in the select as the row's section name. s[1] binds
            // the voucher group in the where. With no grouping, each section sums to a single row.
            addRows(sums(GST_VIEW, "CAST(? AS VARCHAR(20)) AS SECTION", s[2], "", s[0], s[1]), columns);
        }
        String hsn = "G.HSN_CODE, G.HSN_DESCRIPTION, G.UNIT, G.TAX_PERCENTAGE";
        // Grouping by code, description, unit and rate gives one row per combination, so a code
        // sold at two rates shows twice. The HSN code fills the SECTION column, and the eleven
        // names must follow the table's header order.
        addRows(sums(HSN_VIEW, "G.HSN_CODE AS SECTION, G.HSN_DESCRIPTION, G.UNIT, G.TAX_PERCENTAGE, SUM(G.QNTY_BILLED) AS QNTY",
                "G.VCH_GROUP = ?", hsn, "SALE"), "SECTION", "INVOICES", "TAXABLE", "IGST", "CGST", "SGST", "CESS", "HSN_DESCRIPTION", "UNIT",
                "TAX_PERCENTAGE", "QNTY");
    }
}
