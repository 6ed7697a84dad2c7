/*
 * Shows a picked ledger's balance at the start of the date range, then one row per month with that
 * month's debit and credit totals and the running balance. load rebuilds ranges in step with the
 * table rows: row 0 holds the whole range and each later row its month, so Enter opens a statement
 * for exactly that row's span.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.account.load.StatementLoader;
import accounts.db.query.Q_Ledgers;
import accounts.models.Accounts;

import app.utils.xtra.DateTimes;
import app.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import uiAction.win.WindowOpener;
import uistyle.frame.ReportFrame;

/**
 * A ledger month by month: the opening, then each month's debit and credit (StatementLoader) with
 * the closing balance. Enter on a month shows its statement; on the opening, the whole range's.
 */
public class Ledger_Statement_Monthly extends ReportFrame {

    JComboBox<KeyValue> ledger;
    /**
     * Each entry is a from/to pair whose index matches its table row.
     */
    List<long[]> ranges = new ArrayList<>();

    public Ledger_Statement_Monthly() {
        super("Ledger Statements", "Month", "Debit", "Credit", "Closing");
        ledger = addPicker("Ledger", Ledger_Statement.ledgers(Q_Ledgers.SELECT_ALL + Q_Ledgers.ORDER_BY_NAME_ASC));
        addDateRange();
        onEnter(() -> {
            long[] range = ranges.get(table.getSelectedRow());
            KeyValue picked = (KeyValue) ledger.getSelectedItem();
            new WindowOpener(this).OpenDown(new Ledger_Statement(picked.toString(), new StatementLoader(picked.getNumKey()).getStatement(range[0], range[1])));
        });
        reload();
    }

    @Override
    protected void load() {
        // Cleared first, since every reload calls load and ranges must stay aligned with the new
        // rows.
        ranges.clear();
        StatementLoader statement = new StatementLoader(((KeyValue) ledger.getSelectedItem()).getNumKey());
        // Each month adds its debit less credit to the opening: opening 1000 with a month of debit
        // 300 and credit 500 closes at 800.
        double balance = Ledger_Statement.opening(statement, fromDate()), debit = 0, credit = 0;
        addRow("Opening", null, null, drCr(balance));
        ranges.add(new long[]{fromDate(), toDate()});
        for (long[] month : months()) {
            Accounts sum = statement.getTransaction(month[0], month[1]);
            debit += sum.getDebit();
            credit += sum.getCredit();
            balance += sum.getDebit() - sum.getCredit();
            addRow(new DateTimes().getStrDate(month[0], "MMM yyyy"), sum.getDebit(), sum.getCredit(), drCr(balance));
            ranges.add(month);
        }
        footer.setText(String.format("Total Debit %.2f   Total Credit %.2f   Closing %s", debit, credit, drCr(balance)));
    }
}
