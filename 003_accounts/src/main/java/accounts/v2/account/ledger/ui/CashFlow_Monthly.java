/*
 * Builds a month-by-month cash flow table. It first sums the opening balance of every cash and
 * bank ledger at the start of the range, then, for each month from months(), adds their debits as
 * inflow and their credits as outflow. Each month's closing becomes the next month's opening, and
 * the footer gives the totals for the whole range.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.account.load.StatementLoader;
import accounts.db.query.Q_Ledgers;
import accounts.models.Accounts;
import accounts.models.Ledgers;

import app.db.query.DbObject;
import app.utils.xtra.DateTimes;

import java.util.ArrayList;
import java.util.List;

import uistyle.frame.ReportFrame;

/**
 * Money in and out of the cash and bank ledgers (LOAD_CASH_AND_BANK) month by month: their debits
 * are the inflow, their credits the outflow, from the opening to the closing balance.
 */
public class CashFlow_Monthly extends ReportFrame {

    public CashFlow_Monthly() {
        super("Cash Flow", "Month", "Opening", "Inflow", "Outflow", "Net", "Closing");
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        List<StatementLoader> books = new ArrayList<>();
        double balance = 0, inflow = 0, outflow = 0;
        // One StatementLoader per ledger, reused for every month below.
        for (Ledgers l : new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.LOAD_CASH_AND_BANK).getAll()) {
            books.add(new StatementLoader(l.getId()));
            balance += Ledger_Statement.opening(books.get(books.size() - 1), fromDate());
        }
        // Months are clipped to the range: 15 Mar to 10 May gives 15 to 31 Mar, all of Apr, and 1
        // to 10 May.
        for (long[] month : months()) {
            double in = 0, out = 0;
            for (StatementLoader book : books) {
                Accounts sum = book.getTransaction(month[0], month[1]);
                in += sum.getDebit();
                out += sum.getCredit();
            }
            // Opening is the balance before this month's movement: an opening of 100 with 40 in
            // and 70 out shows a net of -30 and a closing of "30.00 Dr".
            addRow(new DateTimes().getStrDate(month[0], "MMM yyyy"), drCr(balance), in, out, in - out, drCr(balance + in - out));
            // Carrying the balance forward must come after addRow, or the opening column would
            // already include this month.
            balance += in - out;
            inflow += in;
            outflow += out;
        }
        footer.setText(String.format("Inflow %.2f   Outflow %.2f   Closing %s", inflow, outflow, drCr(balance)));
    }
}
