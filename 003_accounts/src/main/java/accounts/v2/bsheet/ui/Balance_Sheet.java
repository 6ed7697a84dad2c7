package accounts.v2.bsheet.ui;

import accounts.db.account.load.BalanceSheet_Loader;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;

import java.util.Date;

import javax.swing.JLabel;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.frame.ReportFrame;

/**
 * Liabilities and assets as on a date (BalanceSheet_Loader from 0, where the opening stock lies):
 * each primary group with the total of its own and its child groups' ledgers, the child groups and
 * ledgers that hold a balance below it, and the profit and loss to date on the liabilities side.
 */
public class Balance_Sheet extends ReportFrame {

    public Balance_Sheet() {
        super("Balance Sheet", "Particulars", "Ledger", "Liabilities", "Assets");
        // The "as on" date defaults to today. It is the only filter, since the from date is fixed
        // at 0.
        to = new JXDatePicker(new Date());
        filters.add(new JLabel("As on"));
        filters.add(to);
        addButton("Load", this::reload);
        reload();
    }

    @Override
    protected void load() {
        // Starting from 0 counts every posting up to the date, the opening stock included.
        BalanceSheet_Loader loader = new BalanceSheet_Loader(0, toDate());
        loader.loadAll();
        // Liabilities start at the profit, because the Profit & Loss row is on the liabilities
        // side and is part of their total.
        double profit = loader.getPLSummary(), liabilities = profit, assets = 0, headTotal = 0;
        int head = 0, column = 0;
        for (Ledger_Groups g : loader.getAssetNLiability()) {
            // Assets are debit balances; liabilities are credit balances, so their sign is turned.
            int sign = "ASSET".equals(g.getNature()) ? 1 : -1;
            double amount = sign * loader.getBalance(g.getId());
            // Parent id 1 marks a primary group. Its row is remembered so the following child
            // groups can add into its total, which needs getAssetNLiability to give each primary
            // group before its children.
            if (g.getParentId() == 1) {
                head = model.getRowCount();
                // Column 3 is Assets and column 2 is Liabilities.
                column = sign > 0 ? 3 : 2;
                headTotal = 0;
                addRow(g.getGroupNmae(), null, null, null);
            } else if (amount != 0) {
                // A child group's amount goes in the Ledger column, and a zero amount gets no row.
                addRow("   " + g.getGroupNmae(), amount, null, null);
            }
            for (Accounts l : loader.getLedgerList(g.getId())) {
                double balance = sign * loader.getLedgerBalance(l.getLedgerId());
                if (balance != 0) {
                    addRow("      " + l.getLedgerName(), balance, null, null);
                }
            }
            headTotal += amount;
            // The head row is rewritten after each group, so it ends with the sum of the primary
            // group and its children.
            model.setValueAt(headTotal, head, column);
            assets += sign > 0 ? amount : 0;
            // Both totals add every group's amount, primary and child alike.
            liabilities += sign > 0 ? 0 : amount;
        }
        addRow("Profit & Loss A/c", null, profit, null);
        addRow("Total", null, liabilities, assets);
        // Difference is 0 when the sheet balances.
        footer.setText(String.format("Liabilities %.2f   Assets %.2f   Difference %.2f", liabilities, assets, assets - liabilities));
    }
}
