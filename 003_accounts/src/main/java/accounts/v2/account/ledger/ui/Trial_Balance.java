package accounts.v2.account.ledger.ui;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbObject;

import uistyle.frame.ReportFrame;

/**
 * Each ledger's balance on the Dr or Cr side (VIEW_LEDGER_LIST, all of the year's postings), by
 * group and name, with the two totals and their difference.
 */
public class Trial_Balance extends ReportFrame {

    public Trial_Balance() {
        super("Trial Balance", "Ledger Name", "Group", "Debit", "Credit");
        reload();
    }

    @Override
    protected void load() {
        double debit = 0, credit = 0;
        // The ORDER BY is appended, so LIST_ALL must end where an ORDER BY can follow.
        for (Ledgers l : new DbObject<>(Ledgers.class).setQuery(Q_Ledgers.LIST_ALL + " ORDER BY GROUP_NAME, LEDGER_NAME").getAll()) {
            // Any side other than exactly "Dr" lands in the Credit column and the credit total.
            boolean dr = "Dr".equals(l.getCrdr());
            addRow(l.getLedgerName(), l.getGroupName(), dr ? l.getBalance() : null, dr ? null : l.getBalance());
            debit += dr ? l.getBalance() : 0;
            credit += dr ? 0 : l.getBalance();
        }
        // The difference is 0 when the books agree. For example, debit 1500 and credit 1500 give
        // 0.
        footer.setText(String.format("Total Debit %.2f   Total Credit %.2f   Difference %.2f", debit, credit, debit - credit));
    }
}
