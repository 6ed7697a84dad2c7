/*
 * Shows one row for each month that months() yields over the date range, with that month's voucher
 * count and grand total from Q_InvVoucher.total(view). It runs one query per month, with an
 * optional party picker narrowing the ledger. The footer adds up the counts and amounts of all the
 * rows.
 */
package px.peasx.v20.pos.reports;

import accounts.db.query.Q_Ledgers;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import app.db.query.DbLoader;
import app.db.query.ResultToMap;
import app.utils.xtra.DateTimes;
import app.utils.xtra.KeyValue;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;

import px.peasx.posdb.query.Q_InvVoucher;

import uistyle.frame.ReportFrame;

/**
 * One row a month of the date range (the fiscal year to date by default): the number of vouchers
 * of one VIEW_*_MASTER and their grand total, of all parties or of the picked one.
 */
public class MonthlyTotals extends ReportFrame {

    final String view;
    protected JComboBox<KeyValue> party;

    public MonthlyTotals(String title, String view, boolean partywise) {
        super(title, "Month", "Vouchers", "Grand Total");
        this.view = view;
        if (partywise) {
            party = addPicker("Party", Ledger_Statement.ledgers(Q_Ledgers.SELECT_ALL + Q_Ledgers.ORDER_BY_NAME_ASC));
        }
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        // With no picker the ledger is 0. The same id fills both ledger placeholders of the query.
        long ledger = party == null ? 0 : key(party);
        int count = 0;
        double total = 0;
        for (long[] month : months()) {
            // Each month gets a new map, so a month whose query returns no row cannot show the
            // previous month's figures.
            Map<String, Object> row = new HashMap<>();
            // month[0] and month[1] are the month's bounds and go in as the first two parameters.
            new DbLoader().setQuery(Q_InvVoucher.total(view)).bindParam(month[0]).bindParam(month[1]).bindParam(ledger).bindParam(ledger)
                    .load(rs -> row.putAll(new ResultToMap(rs).getRow()));
            // A missing row or a value that is not a Number counts as 0. A month with no vouchers
            // therefore shows 0 and 0.0.
            int vouchers = row.get("INVOICE_COUNT") instanceof Number ? ((Number) row.get("INVOICE_COUNT")).intValue() : 0;
            double amount = row.get("GRAND_TOTAL") instanceof Number ? ((Number) row.get("GRAND_TOTAL")).doubleValue() : 0;
            // The label comes from the month's start bound, with the pattern "MMM yyyy".
            addRow(new DateTimes().getStrDate(month[0], "MMM yyyy"), vouchers, amount);
            count += vouchers;
            total += amount;
        }
        footer.setText("Vouchers: " + count + "   Total: " + total);
    }
}
