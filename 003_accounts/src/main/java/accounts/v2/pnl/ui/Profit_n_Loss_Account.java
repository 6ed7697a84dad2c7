package accounts.v2.pnl.ui;

import accounts.db.placc.PLAccount;
import accounts.db.placc.PLAccountLoader;
import accounts.models.Accounts;

import java.util.ArrayList;
import java.util.List;

import uistyle.frame.ReportFrame;

/**
 * The trading account and the profit and loss account over the date range, worked out by
 * PLAccountLoader: stock, purchases and sales give the gross result, carried down beside the
 * direct and indirect expenses and incomes (each with its ledgers) to give the net result. The
 * debit side is on the left, the credit side on the right.
 */
public class Profit_n_Loss_Account extends ReportFrame {

    List<Object[]> debit = new ArrayList<>();
    List<Object[]> credit = new ArrayList<>();

    public Profit_n_Loss_Account() {
        super("Profit and Loss Account", "Particulars", "Ledger", "Debit", "Particulars", "Ledger", "Credit");
        addDateRange();
        reload();
    }

    @Override
    protected void load() {
        // The loader's range ends before its second date: the start of the day after the range.
        PLAccountLoader loader = new PLAccountLoader(fromDate(), toDate() + 1);
        PLAccount pl = loader.getPLSummary();
        // These flags decide which side takes each carried figure.
        boolean grossProfit = pl.isGrossProfit(), netProfit = pl.isNetProfit();
        double gross = pl.getGrossPL(), net = pl.getNetPL();
        debit.add(new Object[]{"Opening Stock", null, pl.getOpeningStock()});
        debit.add(new Object[]{"Purchase Accounts", null, pl.getPurchaseAc()});
        credit.add(new Object[]{"Sales Accounts", null, pl.getSalesAc()});
        credit.add(new Object[]{"Closing Stock", null, pl.getClosingStock()});
        (grossProfit ? debit : credit).add(new Object[]{grossProfit ? "Gross Profit c/d" : "Gross Loss c/d", null, gross});
        // The trading total is the debit side. For example, opening 100, purchases 500, sales 800
        // and closing 200 give gross profit 400 and a total of 1000 on both sides.
        show(pl.getOpeningStock() + pl.getPurchaseAc() + (grossProfit ? gross : 0));
        (grossProfit ? credit : debit).add(new Object[]{grossProfit ? "Gross Profit b/d" : "Gross Loss b/d", null, gross});
        // Sign 1 is for expense heads and -1 for income heads, whose ledger balances come back
        // negative.
        head(debit, "Direct Expenses", pl.getDirectExp(), loader.getDirectExpense(), 1);
        head(debit, "Indirect Expenses", pl.getIndirectExp(), loader.getIndirectExpense(), 1);
        head(credit, "Direct Income", pl.getDirectInc(), loader.getDirectIncome(), -1);
        head(credit, "Indirect Income", pl.getIndirectInc(), loader.getIndirectIncome(), -1);
        (netProfit ? debit : credit).add(new Object[]{netProfit ? "Net Profit" : "Net Loss", null, net});
        // The profit and loss total is the debit side: expenses, any gross loss and any net
        // profit. For example, gross profit 400 b/d, indirect expenses 150 and indirect income 50
        // give net profit 300 and 450 on each side.
        show(pl.getDirectExp() + pl.getIndirectExp() + (grossProfit ? 0 : gross) + (netProfit ? net : 0));
        footer.setText(String.format("%s %.2f", netProfit ? "Net Profit" : "Net Loss", net));
    }

    /**
     * A head and its ledgers below it; income ledger balances come back negative, sign turns them.
     */
    private static void head(List<Object[]> side, String name, double amount, ArrayList<Accounts> ledgers, int sign) {
        side.add(new Object[]{name, null, amount});
        for (Accounts a : ledgers) {
            // A ledger amount sits in the middle column and the head amount in the third.
            side.add(new Object[]{"    " + a.getLedgerName(), a.getBalance() * sign, null});
        }
    }

    /**
     * The two sides row by row and their total, then empties them for the next account.
     */
    private void show(double total) {
        // The shorter side is padded with empty rows so each row pairs one debit line with one
        // credit line.
        for (int i = 0; i < Math.max(debit.size(), credit.size()); i++) {
            Object[] d = i < debit.size() ? debit.get(i) : new Object[3];
            Object[] c = i < credit.size() ? credit.get(i) : new Object[3];
            addRow(d[0], d[1], d[2], c[0], c[1], c[2]);
        }
        addRow("Total", null, total, "Total", null, total);
        // Emptying here lets the profit and loss part start fresh after the trading part, and the
        // next load start from nothing.
        debit.clear();
        credit.clear();
    }
}
