/*
 * Sums balances from the V_BALANCE_SHEET view for one ledger group or one ledger over a date range
 * that is fixed when the object is built. Separately, it builds a display order of income and
 * expense groups: each primary group is followed by its direct child groups. Ledgers can be listed
 * by group for drilling down.
 */
package accounts.db.account.load;

import accounts.db.lgroup.GroupListLoader;
import accounts.models.Accounts;
import accounts.models.Ledger_Groups;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

public class PNL_Loader {      
    
    /**
     * Both date bounds are inclusive, so entries on dateFrom and on dateTo both count.
     */
    String PL_BALANCE = "SELECT SUM(BALANCE) AS TOTAL FROM V_BALANCE_SHEET WHERE LEDGER_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
    String PL_LEZER_BALANCE = "SELECT SUM(BALANCE) AS TOTAL FROM V_BALANCE_SHEET WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
    String PL_LEDGERS = "SELECT DISTINCT LEDGER_ID, LEDGER_NAME FROM V_BALANCE_SHEET WHERE LEDGER_GROUP = ? ";
    
    double balance = 0d;
    DbLoader loader;
    ArrayList<Accounts> primaryList = new ArrayList<>();
    
    // Ledger Group List
    ArrayList<Ledger_Groups> gListAL = new ArrayList<>();
    ArrayList<Ledger_Groups> gListIE = new ArrayList<>();        
    ArrayList<Ledger_Groups> aL = new ArrayList<>();
    ArrayList<Ledger_Groups> iE = new ArrayList<>();

    long dateFrom, dateTo;
    
    /**
     * The same range is used by getBalance and getLedgerBalance for this object's whole life.
     */
    public PNL_Loader(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
    
    public double getBalance(long group) {
        // The balance field is shared by both getters, and each call overwrites it with its own
        // sum.
        balance = 0d;
        loader = new DbLoader().setQuery(PL_BALANCE).bindParam(1, group).bindParam(2, dateFrom).bindParam(3, dateTo);
        balance = loader.getSum();
        return balance;
    }
    
    public double getLedgerBalance(long ledgerId){
        balance = 0d;
        loader = new DbLoader().setQuery(PL_LEZER_BALANCE).bindParam(1, ledgerId).bindParam(2, dateFrom).bindParam(3, dateTo);
        balance = loader.getSum();
        return balance;
    }
   
    /**
     * Treats groups with parent id 1 as primary and places each primary group straight before its
     * direct children in iE, which each call fills anew.
     */
    public void loadAll(){
        iE.clear();
        gListIE = new GroupListLoader().expenseNIncome().get();
        for (Ledger_Groups gls : gListIE) {
            // Only groups whose parent id is 1 start a block. A group whose parent is itself a
            // child is never added to iE.
            if (gls.getParentId() == 1) {
                System.out.println("Primary Group: " + gls.getGroupNmae());                
                iE.add(gls);
                addChildIE(gls.getId());
            }
        }
        
    }
    
    /**
     * Scans the whole group list for each primary group, so children keep the order they have in
     * gListIE. A primary group with id 5 gets every group whose parent id is 5.
     */
    private void addChildIE(long pId) {
        for (Ledger_Groups gg : gListIE) {
             if (pId == gg.getParentId()) { // Add to display list
                 System.out.println("Child Group: " + gg.getGroupNmae());
                 iE.add(gg);
             }
        }
    }
    
    public ArrayList<Accounts> getLedgerList(long groupId){
        DbObject<Accounts> db = new DbObject<>(Accounts.class);
        db.setQuery(PL_LEDGERS);
        // Binds the group id to the query's single positional parameter.
        db.bindParam(groupId);
        return db.getAll();
    }
    
    public ArrayList<Ledger_Groups> getAssetNLiability(){
        return aL;
    }
    
    /**
     * Returns the live list, so the next loadAll call clears and refills the same object a caller
     * already holds.
     */
    public ArrayList<Ledger_Groups> getIncomeNExpense(){
        return iE;
    }
    
    
}
