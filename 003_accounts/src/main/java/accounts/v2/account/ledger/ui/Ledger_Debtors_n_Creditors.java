/*
 * Lists sundry debtors, creditors or both: the Show picker's index picks one of three ledger
 * queries, and each ledger whose name holds the search text, case ignored, becomes a row with its
 * contact columns and its balance. The constructor adds the picker and the search box before the
 * first reload, so load can read both.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbObject;

import java.util.Arrays;

import javax.swing.JComboBox;

import uistyle.frame.ReportFrame;

/**
 * Sundry debtors and creditors with their address and balance (LOAD_DEBTOR_N_CREDITOR, or
 * LOAD_DEBTORS / LOAD_CREDITORS), the search text kept to the names that hold it.
 */
public class Ledger_Debtors_n_Creditors extends ReportFrame {

    /**
     * Read by the Show picker's index, so its order must stay in step with the picker's items All,
     * Debtors, Creditors.
     */
    static final String[] QUERIES = {Q_Ledgers.LOAD_DEBTOR_N_CREDITOR, Q_Ledgers.LOAD_DEBTORS, Q_Ledgers.LOAD_CREDITORS};
    JComboBox<String> show;

    public Ledger_Debtors_n_Creditors() {
        super("Debtors and Creditors", "ID", "Ledger Name", "Group", "Address", "City", "Area", "Locality", "Route",
                "Phone No", "Balance");
        show = addPicker("Show", Arrays.asList("All", "Debtors", "Creditors"));
        addSearch();
        reload();
    }

    @Override
    protected void load() {
        // The whole result is fetched and filtered here in memory. An empty search text keeps
        // every name, since contains("") is true.
        for (Ledgers l : new DbObject<>(Ledgers.class).setQuery(QUERIES[show.getSelectedIndex()]).getAll()) {
            if (l.getLedgerName().toUpperCase().contains(text().toUpperCase())) {
                // The balance is debit less credit before drCr: debit 500 and credit 200 give 300.
                addRow(l.getId(), l.getLedgerName(), l.getGroupName(), l.getAddress(), l.getCity(), l.getArea(),
                        l.getLocality(), l.getRoute(), l.getPhoneNo(), drCr(l.getDebit() - l.getCredit()));
            }
        }
    }
}
