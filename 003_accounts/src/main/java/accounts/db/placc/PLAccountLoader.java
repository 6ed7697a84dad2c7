package accounts.db.placc;

import accounts.db.query.Q_PNLAcc;
import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

public class PLAccountLoader implements Q_PNLAcc {

    public PLAccountLoader(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    /**
     * Order matters: the stock and ledger figures must be loaded before the gross result is worked
     * out, and the gross result must exist before the net result. Synchronized because every step
     * shares the plAccount field.
     */
    public synchronized PLAccount getPLSummary() {
        plAccount = new PLAccount();

        loadStockInHand();
        loadLedgers();

        calcGrossPL();
        calcNetPL();
        return plAccount;
    }

    /**
     * Opening stock is the items' opening value plus all stock movement before dateFrom. Closing
     * stock adds the movement in [dateFrom, dateTo). For example, opening 1000, earlier movement
     * 200 and period movement -150 give opening 1200 and closing 1050.
     */
    private void loadStockInHand() {
        // Opening Stock
        double itemOpening = new DbLoader().setQuery("SELECT SUM(OPENING_VALUE) AS OPENING_VALUE FROM V_PNLAC_OPENING_STOCK ").getSum();
        double durationOpening = new DbLoader().setQuery("SELECT SUM(IO_QNTY * ITEM_VALUE) AS CLOSING_VALUE FROM V_PNLAC_STOCK_IO WHERE LONGDATE < ? ").bindParam(dateFrom).getSum();
        double openingValue = itemOpening + durationOpening;

        // Closing Stock
        double stockIO = new DbLoader().setQuery("SELECT SUM(IO_QNTY * ITEM_VALUE) AS CLOSING_VALUE FROM V_PNLAC_STOCK_IO WHERE LONGDATE >= ?  AND LONGDATE < ? ").bindParam(dateFrom).bindParam(dateTo).getSum();
        double closingValue = openingValue + stockIO;

        plAccount.setOpeningStock(openingValue);
        plAccount.setClosingStock(closingValue);

        System.out.println("Item opening: " + itemOpening);
        System.out.println("Duration opening: " + durationOpening);
        System.out.println("stockIO: " + stockIO);
        System.out.println("Closing Value: " + closingValue);
    }

    private void loadLedgers() {

        // Sales Accounts
        double sales = new DbLoader().setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 11 OR LEDGER_GROUP = 11 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ").bindParam(dateFrom).bindParam(dateTo).getSum();

        // Purchase Accounts.
        double purchase = new DbLoader().setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 10 OR LEDGER_GROUP = 10 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ").bindParam(dateFrom).bindParam(dateTo).getSum();

        // Direct Income.
        double directIncome = new DbLoader().setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 30 OR LEDGER_GROUP = 30 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ").bindParam(dateFrom).bindParam(dateTo).getSum();

        // Indirect Income.
        double indirectIncome = new DbLoader().setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 6 OR LEDGER_GROUP = 6 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ").bindParam(dateFrom).bindParam(dateTo).getSum();

        // Direct Expenses.
        double directExp = new DbLoader().setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 29 OR LEDGER_GROUP = 29 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ").bindParam(dateFrom).bindParam(dateTo).getSum();

        // Indirect Expenses.
        double indirectExp = new DbLoader().setQuery("SELECT  SUM(BALANCE) AS BALANCE FROM V_PNLAC_LEDGERS  WHERE  ( PARENT_GROUP_ID = 5 OR LEDGER_GROUP = 5 ) AND ( LONGDATE >= ?  AND LONGDATE < ? ) ").bindParam(dateFrom).bindParam(dateTo).getSum();

        // Income balances are flipped to positive by multiplying by -1, since they are summed with
        // the opposite sign to expenses.
        plAccount.setSalesAc(sales * -1);
        plAccount.setPurchaseAc(purchase);
        plAccount.setDirectInc(directIncome * -1);
        plAccount.setIndirectInc(indirectIncome * -1);
        plAccount.setDirectExp(directExp);
        plAccount.setIndirectExp(indirectExp);
    }

    /**
     * The trading side: opening stock plus purchases against closing stock plus sales. The
     * difference is stored as a positive amount with a profit flag. A tie counts as profit, with
     * gross 0.
     */
    private void calcGrossPL() {

        double t_expense = plAccount.getOpeningStock() + plAccount.getPurchaseAc(); // Debit
        double t_income = plAccount.getClosingStock() + plAccount.getSalesAc(); // crdit

        if (t_expense > t_income) {
            // Debit is higher, q here s lose, debit goes down to balance the credit after add the loss
            // and lose balance credit (b) again comes down at domian as balance to credit.
            double pl = t_expense - t_income;
            plAccount.setGrossPL(pl);
            plAccount.setGrossProfit(false);
        } else {
            // Credit is higher, q here s profit, credit goes down to balance the debit after add the profit
            // and profit balaces the debit (b) agin comes down at domain to balance debit.
            double pl = t_income - t_expense;
            plAccount.setGrossPL(pl);
            plAccount.setGrossProfit(true);
        }
    }

    /**
     * Only one of grossProfit and grossLoss is non-zero. For example, a gross loss of 50 with
     * expenses 30 and income 100 gives a net profit of 100 - 80 = 20.
     */
    private void calcNetPL() {

        double grossProfit = plAccount.isGrossProfit() ? plAccount.getGrossPL() : 0;
        double grossLoss = plAccount.isGrossProfit() ? 0 : plAccount.getGrossPL();

        double t_expense = plAccount.getDirectExp() + plAccount.getIndirectExp() + grossLoss;
        double t_income = plAccount.getDirectInc() + plAccount.getIndirectInc() + grossProfit;

        if (t_expense > t_income) {
            // Debit is higher, q here s lose, debit goes down to balance the credit after add the loss
            // and lose balance credit (b) again comes down at domian as balance to credit.
            double pl = t_expense - t_income;
            plAccount.setNetPL(pl);
            plAccount.setNetProfit(false);
        } else {
            // Credit is higher, q here s profit, credit goes down to balance the debit after add the profit
            // and profit balaces the debit (b) agin comes down at domain to balance debit.
            double pl = t_income - t_expense;
            plAccount.setNetPL(pl);
            plAccount.setNetProfit(true);
        }
    }

    public ArrayList<Accounts> getIndirectExpense() {
        return getLedgerList(5);
    }

    public ArrayList<Accounts> getIndirectIncome() {
        return getLedgerList(6);
    }

    public ArrayList<Accounts> getDirectExpense() {
        return getLedgerList(29);
    }

    public ArrayList<Accounts> getDirectIncome() {
        return getLedgerList(30);
    }

    /**
     * Unlike the summary queries, this range includes dateTo and filters on LEDGER_GROUP alone, so
     * its totals can differ from the summary.
     */
    public ArrayList<Accounts> getLedgerList(long groupId) {

        String query = "SELECT LEDGER_ID, LEDGER_NAME, SUM(BALANCE) AS BALANCE FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) GROUP BY LEDGER_ID, LEDGER_NAME ";

        DbObject<Accounts> db = new DbObject(Accounts.class);
        db.setQuery(query);
        db.bindParam(groupId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);

        return db.getAll();
    }

    /**
     * The dates are compared with the LONGDATE columns and are fixed once the object is
     * constructed.
     */
    long dateFrom = 0, dateTo = 0;
    PLAccount plAccount = new PLAccount();
}
