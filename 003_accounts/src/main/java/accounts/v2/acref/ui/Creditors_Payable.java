package accounts.v2.acref.ui;

import accounts.db.query.Q_Ledgers;

/**
 * What the program owes each sundry creditor (LOAD_CREDITORS, the ledgers with a Cr balance).
 */
public class Creditors_Payable extends Debtors_Receivable {

    public Creditors_Payable() {
        // "Cr" is the side that load keeps; rows on the other side are skipped.
        super("Outstanding | Payable", Q_Ledgers.LOAD_CREDITORS, "Cr");
    }
}
