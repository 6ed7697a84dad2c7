package px.peasx.v20.pos.reports;

import app.db.query.DbLoader;

import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * Per party of one VIEW_*_MASTER in a date range: the number of vouchers and their grand total.
 */
public class PartySummary extends ReportFrame {

    final String view;

    public PartySummary(String title, String view) {
        super(title, "Party", "Vouchers", "Grand Total");
        this.view = view;
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        // Only the date range is bound. The view is chosen through partySummary(view).
        double total = addRows(new DbLoader().setQuery(Q_InvVoucher.partySummary(view)).bindParam(fromDate()).bindParam(toDate()),
                "LEDGER_NAME", "INVOICE_COUNT", "GRAND_TOTAL");
        footer.setText("Total: " + total);
    }
}
