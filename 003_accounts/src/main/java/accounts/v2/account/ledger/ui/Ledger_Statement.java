package accounts.v2.account.ledger.ui;

import accounts.db.account.load.StatementLoader;
import accounts.models.Accounts;
import accounts.models.Ledgers;

import app.db.query.DbObject;
import app.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.List;

import uistyle.frame.ReportFrame;

/**
 * Statement rows as StatementLoader or GroupStatement give them: the opening row, then each
 * posting with the running balance. Ledger Statements opens it for a month of a ledger and Group
 * Summary for a group; the cash and bank book is one with a ledger picker.
 */
public class Ledger_Statement extends ReportFrame {

    ArrayList<Accounts> rows = new ArrayList<>();

    public Ledger_Statement(String title, ArrayList<Accounts> rows) {
        this(title);
        this.rows = rows;
        // Rows are assigned before reload so that load reads them and not the empty list from the
        // field initialiser.
        reload();
    }

    /**
     * This constructor leaves rows empty. Whoever uses it fills rows and calls reload.
     */
    protected Ledger_Statement(String title) {
        super(title, "Date", "Ledger", "Particulars", "Type", "No", "Debit", "Credit", "Balance");
    }

    @Override
    protected void load() {
        double debit = 0, credit = 0;
        for (Accounts a : rows) {
            debit += a.getDebit();
            credit += a.getCredit();
            // The balance is stored unsigned with its side in CRDR. A Cr balance is negated so it
            // follows the debit-less-credit sign used by the footer.
            addRow(date(a.getLongdate()), a.getLedgerName(), a.getParticulars(), a.getVoucher_type(), a.getVoucher_no(),
                    a.getDebit(), a.getCredit(), drCr("Cr".equals(a.getCrdr()) ? -a.getBalance() : a.getBalance()));
        }
        // The opening row counts in both totals. For example, opening debit 100 and a posting with
        // credit 30 give Closing 70 on the Dr side.
        footer.setText(String.format("Total Debit %.2f   Total Credit %.2f   Closing %s", debit, credit, drCr(debit - credit)));
    }

    /**
     * The ledgers a Q_Ledgers query gives, as picker items.
     */
    public static List<KeyValue> ledgers(String query) {
        List<KeyValue> items = new ArrayList<>();
        for (Ledgers l : new DbObject<>(Ledgers.class).setQuery(query).getAll()) {
            // The id is narrowed to int for KeyValue, so ledger ids must fit in an int.
            items.add(new KeyValue((int) l.getId(), l.getLedgerName()));
        }
        return items;
    }

    /**
     * The ledger's balance (debit less credit) at the start of the day from: its 'OPP. BALANCE'
     * row and every posting before.
     */
    static double opening(StatementLoader statement, long from) {
        Accounts opening = statement.getOpening();
        // The range ends at from - 1, so postings dated on the start day stay out of the opening
        // and appear in the statement instead.
        Accounts before = statement.getTransaction(0, from - 1);
        return opening.getDebit() - opening.getCredit() + before.getDebit() - before.getCredit();
    }
}
