/*
 * Produces a ledger statement for one group together with rows whose parent group is that group.
 * getStatement loads the opening balance, the sum of transactions before the start date, and the
 * rows in the range. It folds the first two into a single opening row placed first, then walks all
 * rows keeping BigDecimal running totals and stamps each row with a Dr/Cr side and an absolute
 * balance. The totals stay in T_DEBIT and T_CREDIT, which the total and balance getters read.
 */
package accounts.db.account.load;

import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;

public class GroupStatement {
    public GroupStatement(long groupId) {
        this.groupId = groupId;
    }
    public ArrayList<Accounts> getStatement(long f,long t)
    {
        T_DEBIT = ZERO;
        T_CREDIT = ZERO;
        list = new ArrayList<>();
        // Order matters: transact replaces list with the loaded rows, so the opening row can only
        // be inserted after it has run.
        opening();
        opTransaction(f);
        transact(f,t);
        BigDecimal _opDebit = new BigDecimal(opRow.getDebit());
        BigDecimal _opCredit = new BigDecimal(opRow.getCredit());
        
        BigDecimal _trDebit = new BigDecimal(opTrns.getDebit());
        BigDecimal _trCredit = new BigDecimal(opTrns.getCredit());
        
        _opDebit = _opDebit.add(_trDebit);
        _opCredit = _opCredit.add(_trCredit);
      
        // Setting the totals here lets getCrDr and getBalance compute the opening row's side and
        // balance. Example: an opening debit of 1000, plus an earlier debit of 200 and an earlier
        // credit of 500, gives 1200 and 500, so 700 Dr.
        T_DEBIT = _opDebit;
        T_CREDIT = _opCredit; 
        
        opRow.setDebit(_opDebit.doubleValue());
        opRow.setCredit(_opCredit.doubleValue());
        
        opRow.setCrdr(getCrDr());
        opRow.setBalance(getBalance());
        opRow.setParticulars("OPENING BALANCE");
        opRow.setVoucher_type("OPP. BALANCE");
        opRow.setVoucher_no("N/A");
        
        list.add(0,opRow);
        // Reset because the loop adds the opening row again as its first element; without it the
        // opening amounts would be counted twice.
        T_DEBIT = ZERO;
        T_CREDIT = ZERO;
        // Each row gets the running side and balance after its own amounts. Continuing the
        // example, a next row with credit 900 gives 1200 against 1400, so 200 Cr. After the loop
        // the totals are the closing figures.
        for(Accounts ac : list)
        {
            T_DEBIT = T_DEBIT.add(new BigDecimal(ac.getDebit()));
            T_CREDIT = T_CREDIT.add(new BigDecimal(ac.getCredit()));
            ac.setCrdr(getCrDr());
            ac.setBalance(getBalance());
        }
        return list;
    }
    
    private void transact(long dateFrom, long dateTo)
    {
        loader = new DbLoader()
                .setQuery(TRANSACTIONS)
        	.bindParam(1, groupId)
                .bindParam(2, groupId)
                .bindParam(3, dateFrom)
                .bindParam(4, dateTo);
        loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				result = new Result<>(Accounts.class)
						.setResult(rs)
						.build();
				list = result.getList();
			}
		});
    }
    private void opening()
    {
        opRow = new Accounts();
        
        loader = new DbLoader()
                .setQuery(OPENING_BALANCE)
        	.bindParam(1, groupId)
                .bindParam(2, groupId);
        
        loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				result = new Result<>(Accounts.class)
						.setResult(rs)
						.build();
				opRow = result.getModel();
				
			}
		});
        
    }
    /**
     * Sums rows strictly before the given date, so a row dated exactly at the start of the range
     * falls in transact instead.
     */
    private void opTransaction(long dateTo)
    {
        opTrns = new Accounts();
        
        loader = new DbLoader()
                .setQuery(OPENING_TRANSACTION)
                .bindParam(1, groupId)
                .bindParam(2, groupId)
                .bindParam(3, dateTo);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result<>(Accounts.class)
                        .setResult(rs)
                        .build();
                opTrns = result.getModel();
            }
        });
    }
    /**
     * Returns only the OPP. BALANCE sums, without the earlier transactions that getStatement folds
     * into its opening row.
     */
    public Accounts getOpening()
    {
        opening();
        return opRow;
    }
    /**
     * Sums debit and credit over the inclusive range without changing the running totals.
     */
    public Accounts getTransaction(long f, long t)
    {
            trns = new Accounts();
        
        loader = new DbLoader()
                .setQuery(TRANSACTION_SUM)
        	.bindParam(1, groupId)
                .bindParam(2, groupId)
        	.bindParam(3, f)
        	.bindParam(4, t);
        loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				result = new Result<>(Accounts.class)
						.setResult(rs)
						.build();
				trns = result.getModel();
			}
		});
        return trns;
        
    }
        
    public double getTotalDebit()
    {
        return T_DEBIT.doubleValue();
    }
    public double getTotalCredit()
    {
        return T_CREDIT.doubleValue();
    }
    /**
     * A zero difference is reported as Dr.
     */
    public String getCrDr()
    {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        return bal.compareTo(ZERO)<0? "Cr" :"Dr";
    }
    /**
     * Returns the absolute value of debit minus credit; getCrDr gives the side.
     */
    public double getBalance()
    {
        BigDecimal bal = T_DEBIT.subtract(T_CREDIT);
        BigDecimal newBal = bal.compareTo(ZERO)<0? bal.multiply(MINUS_ONE): bal;
        return newBal.doubleValue();
    }
    
    String OPENING_BALANCE = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) AND VOUCHER_TYPE = 'OPP. BALANCE'";
    String OPENING_TRANSACTION = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) AND LONGDATE< ? AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    String TRANSACTIONS = "SELECT * FROM VIEW_LEDGER_ACCOUNT WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' ORDER BY LONGDATE ASC ";
    String TRANSACTION_SUM = "SELECT SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT FROM VIEW_LEDGER_ACCOUNT WHERE ( LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ) AND (LONGDATE>= ? AND LONGDATE<=?) AND VOUCHER_TYPE != 'OPP. BALANCE' ";
    
    long groupId;
    DbLoader loader;
    Result<Accounts> result;
    Accounts opRow;
    Accounts opTrns;
    Accounts trns;
    ArrayList<Accounts> list;
    
    BigDecimal MINUS_ONE = new BigDecimal("-1");
    BigDecimal ZERO = BigDecimal.ZERO;
    BigDecimal T_DEBIT = BigDecimal.ZERO;
    BigDecimal T_CREDIT = BigDecimal.ZERO;
            
}
