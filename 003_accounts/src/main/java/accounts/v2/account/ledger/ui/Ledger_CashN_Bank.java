package accounts.v2.account.ledger.ui;

import accounts.db.account.load.StatementLoader;
import accounts.db.query.Q_Ledgers;

import app.utils.xtra.KeyValue;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * The book of a cash or bank ledger over a date range; the book picker lists the ledgers of
 * LOAD_CASH_AND_BANK, LOAD_CASH_ONLY or LOAD_BANK_ONLY, each as the query gives them.
 */
public class Ledger_CashN_Bank extends Ledger_Statement {

    /**
     * Same order as the book picker's labels, so the selected index picks the query.
     */
    static final String[] BOOKS = {Q_Ledgers.LOAD_CASH_AND_BANK, Q_Ledgers.LOAD_CASH_ONLY, Q_Ledgers.LOAD_BANK_ONLY};
    JComboBox<KeyValue> ledger;

    public Ledger_CashN_Bank() {
        super("Cash and Bank Book");
        JComboBox<String> book = addPicker("Book", Arrays.asList("Cash and Bank", "Cash", "Bank"));
        ledger = addPicker("Ledger", ledgers(BOOKS[0]));
        // Runs before the picker's own reload, which Swing calls last as it was added first.
        book.addActionListener(e -> ledger.setModel(new DefaultComboBoxModel<>(
                ledgers(BOOKS[book.getSelectedIndex()]).toArray(new KeyValue[0]))));
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        KeyValue picked = (KeyValue) ledger.getSelectedItem();
        // With no ledger picked, as when a book has none, the table shows no rows.
        rows = picked == null ? new ArrayList<>() : new StatementLoader(picked.getNumKey()).getStatement(fromDate(), toDate());
        super.load();
    }
}
