package accounts.v2.acref.ui;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbObject;

import uistyle.frame.ReportFrame;

/**
 * What each sundry debtor owes (LOAD_DEBTORS, the ledgers with a Dr balance), party-wise, with
 * the total. Creditors_Payable is the same on the Cr side.
 */
public class Debtors_Receivable extends ReportFrame {

    String query;
    String side;

    public Debtors_Receivable() {
        this("Outstanding | Receivable", Q_Ledgers.LOAD_DEBTORS, "Dr");
    }

    protected Debtors_Receivable(String title, String query, String side) {
        super(title, "ID", "Ledger Name", "Phone No", "City", "Area", "Route", "Amount");
        this.query = query;
        this.side = side;
        // The query and side are set before reload, since load reads both.
        reload();
    }

    @Override
    protected void load() {
        double total = 0;
        for (Ledgers l : new DbObject<>(Ledgers.class).setQuery(query).getAll()) {
            // Only rows on this side with a balance above zero enter the table and the total.
            if (l.getCrdr().equals(side) && l.getBalance() > 0) {
                addRow(l.getId(), l.getLedgerName(), l.getPhoneNo(), l.getCity(), l.getArea(), l.getRoute(), l.getBalance());
                total += l.getBalance();
            }
        }
        footer.setText(String.format("Total %.2f", total));
    }
}
