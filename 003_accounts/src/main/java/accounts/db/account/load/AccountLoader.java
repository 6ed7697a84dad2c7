/*
 * Loads a LEDGER_ACCOUNT row matching a voucher type and number, mapped to an Accounts object
 * through DbLoader and Result.
 */
package accounts.db.account.load;

import accounts.db.query.Q_Account;
import accounts.models.Accounts;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class AccountLoader implements Q_Account {

    DbLoader loader;
    Result<Accounts> result;
    Accounts accounts;
    
    public AccountLoader()
    {
    }

    /**
     * getRow binds these two values; the no-argument constructor leaves them at their initial
     * field values.
     */
    public AccountLoader(String vchType, String vchNo) {
        this.vchType = vchType;
        this.vchNo = vchNo;
    }
    
    /**
     * Builds a new loader on each call and returns the accounts field as the callback left it. If
     * load does not run the callback, the value from an earlier call is returned.
     */
    public Accounts getRow()
    {
        loader = new DbLoader()
                .setQuery("SELECT * FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ")
                .bindParam(1, vchType)
                .bindParam(2, vchNo);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                result = new Result<>(Accounts.class)
                        .setResult(rs)
                        .build();
                
                accounts = result.getModel();
            }
        });
        return accounts;
    }

    String vchType = "";
    String vchNo = "";
    
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
}
