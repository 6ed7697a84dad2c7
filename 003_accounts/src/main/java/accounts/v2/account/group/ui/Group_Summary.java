package accounts.v2.account.group.ui;

import accounts.db.account.load.GroupStatement;
import accounts.db.account.load.GroupSummary;
import accounts.models.Accounts;
import accounts.v2.account.ledger.ui.Ledger_Statement;

import uiAction.win.WindowOpener;
import uistyle.frame.ReportFrame;

/**
 * Each ledger group's opening, debit, credit and closing over the date range (GroupSummary).
 * Enter shows the group's statement with its child groups (GroupStatement).
 */
public class Group_Summary extends ReportFrame {

    public Group_Summary() {
        super("Group Summary", "ID", "Group", "Nature", "Opening", "Debit", "Credit", "Closing");
        addDateRange();
        // Column 0 holds the group id as a long, as it was passed to addRow, and the cast depends
        // on that.
        onEnter(() -> new WindowOpener(this).OpenDown(new Ledger_Statement((String) model.getValueAt(table.getSelectedRow(), 1),
                new GroupStatement((long) model.getValueAt(table.getSelectedRow(), 0)).getStatement(fromDate(), toDate()))));
        reload();
    }

    @Override
    protected void load() {
        double opening = 0, debit = 0, credit = 0;
        // GroupSummary takes the end of the range as the start of the day after.
        for (Accounts a : new GroupSummary().loadByDate(fromDate(), toDate() + 1)) {
            // A "Cr" balance is negated so that drCr gets a signed closing figure.
            addRow(a.getGroupId(), a.getGroupName(), a.getNature(), drCr(a.getOpening()), a.getDebit(), a.getCredit(),
                    drCr("Cr".equals(a.getCrdr()) ? -a.getBalance() : a.getBalance()));
            opening += a.getOpening();
            debit += a.getDebit();
            credit += a.getCredit();
        }
        // The footer's closing comes from the sums: opening 100, debit 50 and credit 80 give 70.
        footer.setText(String.format("Opening %s   Debit %.2f   Credit %.2f   Closing %s",
                drCr(opening), debit, credit, drCr(opening + debit - credit)));
    }
}
