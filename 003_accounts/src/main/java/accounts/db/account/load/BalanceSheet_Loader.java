/*
 * Computes balance-sheet figures for a date range fixed at construction: group and ledger balances
 * summed from V_BALANCE_SHEET, a profit-and-loss total from VIEW_LEDGER_ACCOUNT, and the ledgers
 * in a group. loadAll builds two ordered group lists, asset/liability and income/expense, with
 * each primary group followed by its direct children. The two getters then expose these lists.
 */
package accounts.db.account.load;

import accounts.db.lgroup.GroupListLoader;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

public class BalanceSheet_Loader{

    public BalanceSheet_Loader(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    
    /**
     * Sums BALANCE for one ledger group over the inclusive LONGDATE range. The result is also kept
     * in the balance field, which getLedgerBalance overwrites.
     */
    public double getBalance(long group) {
        balance = 0d;
        loader = new DbLoader()
                .setQuery(BS_BALANCE)
                .bindParam(1, group)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        balance = loader.getSum();
        return balance;
    }

    public double getLedgerBalance(long ledgerId) {
        balance = 0d;
        loader = new DbLoader()
                .setQuery(BS_LEZER_BALANCE)
                .bindParam(1, ledgerId)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        balance = loader.getSum();
        return balance;
    }

    /**
     * Adds CREDIT minus DEBIT over expense rows and over income rows, leaving out opening-balance
     * rows. For example, income credits of 5000 and expense debits of 3000 give 5000 + (-3000) =
     * 2000, so a positive total means credits exceed debits.
     */
    public double getPLSummary() {
        DbLoader db = new DbLoader().setQuery(BS_PL_SUMMARY_1);
        db.bindParam(1, dateFrom);
        db.bindParam(2, dateTo);
        double plSum = db.getSum();
        
        DbLoader db2 = new DbLoader().setQuery(BS_PL_SUMMARY_2);
        db2.bindParam(1, dateFrom);
        db2.bindParam(2, dateTo);
        double plSum2 = db2.getSum();
        
        return plSum + plSum2;
    }

    /**
     * Each call fills the group lists anew.
     */
    public void loadAll() {
        // Clearing first keeps repeated calls from appending duplicates to the lists the getters
        // return.
        aL.clear();
        iE.clear();
        gListAL = new GroupListLoader().assetNLiability().get();
        gListIE = new GroupListLoader().expenseNIncome().get();
        
        for(Ledger_Groups gls : gListAL)
        {
            // Only groups whose parent ID is 1 count as primary, and addChildAL adds just one
            // level below them. With A (id 2, parent 1), B (id 5, parent 2) and C (id 7, parent
            // 5), the list is A, B, and C is left out.
            if(gls.getParentId() == 1)
            {
                System.out.println("Primary Group: " + gls.getGroupNmae());
                aL.add(gls);
                addChildAL(gls.getId());
            }
        }
        
        for(Ledger_Groups gls : gListIE)
        {
            if(gls.getParentId() == 1)
            {
                System.out.println("Primary Group: " + gls.getGroupNmae());
                iE.add(gls);
                addChildIE(gls.getId());
            }
        }
    }
    private void addChildAL(long pId)
    {
        for(Ledger_Groups gg : gListAL)
        {
            if(pId == gg.getParentId())
            {
                System.out.println("Child Group: " + gg.getGroupNmae());
                aL.add(gg);
            }
        }
    }
    
    private void addChildIE(long pId)
    {
        for(Ledger_Groups gg : gListIE)
        {
            if(pId == gg.getParentId())
            {
                System.out.println("Child Group: " + gg.getGroupNmae());
                iE.add(gg);
            }
        }
    }
    
    /**
     * Returns distinct ledger IDs and names for a group, with no date filter.
     */
    public ArrayList<Accounts> getLedgerList(long groupId) {
        DbObject<Accounts> db = new DbObject(Accounts.class);
        db.setQuery(this.BS_LEDGERS);
        db.bindParam(groupId);

        return db.getAll();
    }

    /**
     * Returns the live list, not a copy, so a later loadAll clears and refills what the caller
     * holds.
     */
    public ArrayList<Ledger_Groups> getAssetNLiability() {
        return aL;
    }

    public ArrayList<Ledger_Groups> getIncomeNExpense() {
        return iE;
    }
    String BS_BALANCE = "SELECT SUM(BALANCE) AS TOTAL FROM V_BALANCE_SHEET WHERE LEDGER_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
    String BS_LEZER_BALANCE = "SELECT SUM(BALANCE) AS TOTAL FROM V_BALANCE_SHEET WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
    String BS_PL_SUMMARY_1 = "SELECT SUM(CREDIT - DEBIT) AS TOTAL FROM VIEW_LEDGER_ACCOUNT  WHERE VOUCHER_TYPE != 'OPP. BALANCE' AND NATURE = 'EXPENSES' AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
    String BS_PL_SUMMARY_2 = "SELECT SUM(CREDIT - DEBIT) AS TOTAL FROM VIEW_LEDGER_ACCOUNT  WHERE VOUCHER_TYPE != 'OPP. BALANCE' AND NATURE = 'INCOME' AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
    String BS_LEDGERS = "SELECT DISTINCT LEDGER_ID, LEDGER_NAME FROM V_BALANCE_SHEET WHERE LEDGER_GROUP = ? ";
    
    
    double balance = 0d;
    DbLoader loader;
    ArrayList<Accounts> primaryList = new ArrayList<>();
    ArrayList<Ledger_Groups> gListAL = new ArrayList<>();
    ArrayList<Ledger_Groups> gListIE = new ArrayList<>();
    
    ArrayList<Ledger_Groups> aL= new ArrayList<>();
    ArrayList<Ledger_Groups> iE= new ArrayList<>();
    long dateFrom;
    long dateTo;

}
