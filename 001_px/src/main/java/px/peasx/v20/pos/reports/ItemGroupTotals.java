package px.peasx.v20.pos.reports;

import app.db.query.DbLoader;

import uistyle.frame.ReportFrame;

/**
 * Per item group, or per item category, the lines of one voucher group in a date range: the
 * number of vouchers, the tax and the amount before tax (Derby allows one DISTINCT count a query).
 */
public class ItemGroupTotals extends ReportFrame {

    final String query;
    final String vchGroup;

    public ItemGroupTotals(String title, String vchGroup, boolean byCategory) {
        super(title, byCategory ? "Category" : "Group", "Vouchers", "Tax", "Amount");
        String column = byCategory ? "CATEGORY" : "GROUP";
        this.vchGroup = vchGroup;
        // Grouping by both ID and NAME keeps two groups that share a name as separate rows.
        // COUNT(DISTINCT MASTER_ID) counts vouchers, not lines.
        query = "SELECT " + column + "_NAME AS NAME, COUNT(DISTINCT MASTER_ID) AS INVOICE_COUNT, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND LONGDATE >= ? AND LONGDATE <= ? GROUP BY " + column + "_ID, " + column + "_NAME ORDER BY NAME";
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        // Parameters bind in placeholder order: voucher group, then from date, then to date.
        double total = addRows(new DbLoader().setQuery(query).bindParam(vchGroup).bindParam(fromDate()).bindParam(toDate()),
                "NAME", "INVOICE_COUNT", "TAX_AMOUNT", "TOTAL_AMOUNT");
        footer.setText("Total: " + total);
    }
}
