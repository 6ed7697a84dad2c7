/*
 * Builds one ledger's statement for a date range. Its first row is the opening balance: the stored
 * opening-balance row plus all earlier transactions. The rows after it are the range's
 * transactions in date order, each carrying a running balance and its "Dr"/"Cr" side. T_DEBIT and
 * T_CREDIT hold the running totals shared by getStatement, getCrDr, getBalance, getTotalDebit and
 * getTotalCredit. The totals and balance getters therefore report whatever the last getStatement
 * left.
 */
package accounts.db.account.load;

import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;

public class StatementLoader {
    
    String OPENING_BALANCE = "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND VOUCHER_TYPE = 'OPP. BALANCE'";
    String OPENING_TRANSACTION = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND LONGDATE< ? AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    /**
     * Uses the same inclusive range as TRANSACTION_SUM, and starts where OPENING_TRANSACTION's
     * strict LONGDATE < f ends, so each entry is counted only once.
     */
    String TRANSACTIONS = "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' ORDER BY LONGDATE ASC ";
    String TRANSACTION_SUM = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    
    long ledgerId;
    DbLoader loader;
    Result<Accounts> result;
    Accounts opRow, opTrns, trns;
    ArrayList<Accounts> list;
    
    /**
     * MINUS_ONE turns a negative difference into the positive amount shown as the balance.
     */
    BigDecimal MINUS_ONE = new BigDecimal("-1"), ZERO = BigDecimal.ZERO;
    BigDecimal T_DEBIT = BigDecimal.ZERO    , T_CREDIT = BigDecimal.ZERO;

    public StatementLoader(long ledgerId) {
        this.ledgerId = ledgerId;
    }
    
    
    public ArrayList<Accounts> getStatement(long f, long t){ // dateFrom, dateTo
        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;
        
        // The transact callback replaces this list with the loaded rows. The opening row is
        // inserted into whichever list is current after the three loads.
        list = new ArrayList<>(); // initiate list
        opening(); // get opening row from table
        opTransaction(f); // get opening transactions upto date 
        transact(f, t); // get all transactions between date-range
        
        // calculate opening
        BigDecimal _opDebit = new BigDecimal(opRow.getDebit());
        BigDecimal _opCredit = new BigDecimal(opRow.getCredit());
        
        BigDecimal _trDebit = new BigDecimal(opTrns.getDebit());
        BigDecimal _trCredit = new BigDecimal(opTrns.getCredit());
        
        BigDecimal _opBalance = BigDecimal.ZERO;

        _opDebit = _opDebit.add( _trDebit );
        _opCredit = _opCredit.add( _trCredit );
        // Stored opening debit 1000 and credit 0, plus earlier debit 200 and credit 500, give 1200
        // - 500 = 700, which becomes dr = 700 and cr = 0.
        _opBalance = _opDebit.subtract(_opCredit);                
        
        double dr = (_opBalance.doubleValue()>=0) ? _opBalance.doubleValue() : 0;
        double cr = (_opBalance.doubleValue()<0) ? _opBalance.doubleValue() * -1 : 0;
        
        // Sets the totals to the opening side only so that getCrDr and getBalance below work out
        // the opening row's own side and balance.
        T_DEBIT = new BigDecimal( dr );
        T_CREDIT = new BigDecimal( cr );        
        
        // upload values in opening
        opRow.setDebit(dr);        
        opRow.setCredit(cr);        
        opRow.setCrdr(getCrDr());
        opRow.setBalance(getBalance());
        opRow.setLongdate(f);  
        list.add(0, opRow);  // add opening row first
        
        // Resets the totals because the loop adds the opening row again as its first item.
        T_DEBIT = BigDecimal.ZERO;
        T_CREDIT = BigDecimal.ZERO;
        
        // Builds running totals row by row. Opening 700 Dr followed by a credit of 900 gives 700 -
        // 900 = -200, shown as "Cr" 200. Once the loop ends, the totals cover every row, the
        // opening included.
        for (Accounts ac : list) {
            T_DEBIT = T_DEBIT.add( new BigDecimal( ac.getDebit() ) );
            T_CREDIT = T_CREDIT.add( new BigDecimal( ac.getCredit() ) );
            ac.setCrdr( getCrDr() );
            ac.setBalance( getBalance() );
        }
        
        return list;
    }
    
    // Get all transactions
    private void transact(long dateFrom, long dateTo){
        loader = new DbLoader().setQuery(TRANSACTIONS).bindParam(1, ledgerId).bindParam(2, dateFrom).bindParam(3, dateTo);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result<>(Accounts.class).setResult(rs).build();
                // Takes the loaded transaction rows as the statement list.
                list = result.getList();
            }
        });
    }
    
    // get Opening row
    private void opening(){
        opRow = new Accounts();
        DbObject<Accounts> db = new DbObject<>(Accounts.class);
        db.setQuery(OPENING_BALANCE);
        db.bindParam(ledgerId);
        opRow = db.get();
    }
    
    /**
     * The parameter is the statement's start date, used as the strict upper bound for the earlier
     * transactions.
     */
    private void opTransaction(long dateTo){
        opTrns = new Accounts();
        DbObject<Accounts> db = new DbObject<>(Accounts.class);
        db.setQuery(OPENING_TRANSACTION);
        db.bindParam(ledgerId);
        db.bindParam(dateTo);
        opTrns = db.get();
    }
    
    /**
     * Runs the opening-balance query again on each call and returns the stored row without adding
     * earlier transactions.
     */
    public Accounts getOpening(){
        opening();
        return opRow;
    }
    
    public Accounts getTransaction(long f, long t){
        trns = new Accounts();
        loader = new DbLoader().setQuery(TRANSACTION_SUM).bindParam(1, ledgerId).bindParam(2, f).bindParam(3, t);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result<>(Accounts.class).setResult(rs).build();
                trns = result.getModel();
            }
        });
        // Returns the model the callback assigned, or the fresh empty Accounts if the callback has
        // not assigned one.
        return trns;
    }
    
    // get calculated values according to opening & transaction
    
    public double getTotalDebit(){
        return T_DEBIT.doubleValue();
    }
    
    public double getTotalCredit(){
        return T_CREDIT.doubleValue();
    }
        
    public String getCrDr() {        
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        // A zero difference reports "Dr"; only a negative one gives "Cr".
        return (bal.compareTo(ZERO)<0) ? "Cr" : "Dr";
    }
    
    public double getBalance() {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        // Returns the absolute value of the current totals' difference, so the side has to come
        // from getCrDr.
        BigDecimal newBal = (bal.compareTo(ZERO)<0) ? bal.multiply(MINUS_ONE) : bal;
        return newBal.doubleValue();
    }
    
}
