/*
 * Groups ledger-account totals by ledger group and turns them into one summary row per group, with
 * an opening balance, the period's debit and credit, and a closing balance with its "Dr"/"Cr"
 * side. loadByDate first calls opening and then all, and the two query callbacks assign opList and
 * groupList. It then merges the two lists by group id. The result follows opList's order, with
 * groups that appear only in the period added at the end.
 */
package accounts.db.account.load;

import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.OnLoad;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GroupSummary {
    
    /**
     * Takes every row flagged as an opening balance, whatever its date, plus every other entry
     * dated before the bound range start.
     */
    String LOAD_OPENING = "SELECT LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT  WHERE VOUCHER_TYPE = 'OPP. BALANCE' OR  LONGDATE < ?  GROUP BY LEDGER_GROUP, GROUP_NAME, NATURE";
    /**
     * Takes only non-opening entries with from <= LONGDATE < to, so an entry dated exactly at to
     * is not counted.
     */
    String LOAD_TRANSACTION = "SELECT LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT  WHERE VOUCHER_TYPE != 'OPP. BALANCE' AND ( LONGDATE >= ? AND LONGDATE < ? )  GROUP BY LEDGER_GROUP, GROUP_NAME, NATURE";
    
    /**
     * Holds the period totals per group, replaced by each run of all.
     */
    ArrayList<Accounts> groupList;
    /**
     * Holds the opening totals per group, replaced by each run of opening; loadByDate then appends
     * zero-opening groups to it.
     */
    ArrayList<Accounts> opList;
    
    public ArrayList<Accounts> loadByDate(long from, long to){
        // The opening ends where the range starts (LONGDATE < from).
        opening(from);
        all(from, to);
        // A group with movement in the range but no earlier entries opens at zero.
        for (Accounts acc : groupList) {
            if (opList.stream().noneMatch(op -> op.getGroupId() == acc.getGroupId())) {
                Accounts op = new Accounts();
                op.setGroupId(acc.getGroupId());
                op.setGroupName(acc.getGroupName());
                op.setNature(acc.getNature());
                opList.add(op);
            }
        }
        ArrayList<Accounts> sList = new ArrayList<>();
        for (int i = 0; i < opList.size(); i++) {
            Accounts op = opList.get(i);
            BigDecimal _d = new BigDecimal(op.getDebit());
            BigDecimal _c = new BigDecimal(op.getCredit());
            // Opening debit 500 and credit 200 give _b = 300, which shows as "Dr" with balance
            // 300; opening debit 100 and credit 400 give -300, which shows as "Cr" with balance
            // 300.
            BigDecimal _b = _d.subtract(_c);
            Accounts accounts = new Accounts();
            accounts.setGroupId(op.getGroupId());
            accounts.setGroupName(op.getGroupName());
            accounts.setNature(op.getNature());
            accounts.setOpening(_b.doubleValue());
            // An opening of exactly zero is marked "Cr" here because the test is <= 0, while the
            // period check below uses < 0 and marks zero as "Dr".
            accounts.setCrdr( (op.getDebit()-op.getCredit())<=0 ? "Cr" : "Dr" );
            if (_b.doubleValue()<0) {
                accounts.setBalance(_b.doubleValue() * -1);
            } else {
                accounts.setBalance(_b.doubleValue());
           }
            
            // add the period's transactions of the same group to its opening balance
            for (Accounts acc : groupList) {
                // Without a matching period row, the summary row keeps the opening-only side and
                // balance, and its debit and credit are not set here.
                if (acc.getGroupId() == op.getGroupId()) {
                    accounts.setDebit(acc.getDebit());
                    accounts.setCredit(acc.getCredit());
                    BigDecimal _debit = new BigDecimal( accounts.getDebit() );
                    BigDecimal _credit = new BigDecimal( accounts.getCredit() );
                    // Continuing with _b = 300 and period debit 100 and credit 600: 100 - 600 +
                    // 300 = -200, so the row shows "Cr" with balance 200.
                    BigDecimal _balan = _debit.subtract(_credit).add(_b);
                    accounts.setCrdr(_balan.doubleValue()<0 ? "Cr" : "Dr");
                    if (_balan.doubleValue()<0) {
                        accounts.setBalance(_balan.doubleValue() * -1);
                    } else {
                        accounts.setBalance(_balan.doubleValue());
                    }
                    
                }                
            }
            sList.add(accounts);
        }
        return sList;
    }

    private void opening(long t) {
        DbLoader loader = new DbLoader().setQuery(LOAD_OPENING).bindParam(1, t);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                opList = addToList(rs);
            }
        });
    }
    
    private void all(long f, long t) {
        DbLoader loader = new DbLoader().setQuery(LOAD_TRANSACTION).bindParam(1, f).bindParam(2, t);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                groupList = addToList(rs);
            }
        });
    }
    
    
    private ArrayList<Accounts> addToList(ResultSet r){
        ArrayList<Accounts> list = new ArrayList<>();
        try {
            while (r.next()) {
                Accounts lg = new Accounts();
                lg.setGroupId(r.getLong("LEDGER_GROUP"));
                lg.setGroupName(r.getString("GROUP_NAME"));
                lg.setNature(r.getString("NATURE"));
                lg.setDebit(r.getDouble("DEBIT"));
                lg.setCredit(r.getDouble("CREDIT"));
                list.add(lg);
            }
        } catch (SQLException ex) {
            Logger.getLogger(GroupSummary.class.getName()).log(Level.SEVERE, null, ex);
        }
        return list;
    }
    
}
