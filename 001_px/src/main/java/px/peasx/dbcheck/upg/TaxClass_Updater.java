/*
 * Fills in the tax class on pricing and voucher rows from the statutory tax rates. runUpdater
 * checks INVENTORY_PRICING first, then INV_VOUCHER. When either table has a row whose TAX_CLASS is
 * 0 or NULL, the matching update loads every STATUTORY_MASTER row as a TaxCls into taxList and
 * issues one UPDATE per rate. Both updates share and overwrite taxList.
 */
package px.peasx.dbcheck.upg;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.db.query.OnLoad;
import app.db.query.OnResult;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class TaxClass_Updater {
    
    public void runUpdater(){
        checkPricing();
        checkInvVoucher();
    }
    
    private void checkPricing() {
        String query = "SELECT TAX_CLASS FROM INVENTORY_PRICING "
                + "WHERE TAX_CLASS = 0 OR TAX_CLASS IS NULL ";
        DbLoader loader = new DbLoader().setQuery(query);
        // exists runs only if the query returned a row; notExists does nothing, so a table with no
        // 0 or NULL class is left as it is.
        loader.load(new OnResult.OnExists(){
           public void exists(){
               updatePricing();
           }
           public void notExists(){
               
           }
        });
    }
    
    private void checkInvVoucher() {
        String query = "SELECT TAX_CLASS FROM INV_VOUCHER "
                + "WHERE TAX_CLASS = 0 OR TAX_CLASS IS NULL ";
        DbLoader loader = new DbLoader().setQuery(query);
        loader.load(new OnResult.OnExists(){
           public void exists(){
               updateVoucher();
           }
           public void notExists(){
               
           }
        });
    }
    
    private void updatePricing() {
        String query = "SELECT ID, INTEGRATED_TAX FROM STATUTORY_MASTER";
        DbLoader loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad(){
            public void result(ResultSet rs){
                Result<TaxCls> result = new Result(TaxCls.class).setResult(rs).build();
                taxList = result.getList();
            }
        });
        // The loop reads taxList after load returns, so it relies on the callback having filled
        // the list by then.
        for(TaxCls cls : taxList) {
            // Sets the class on every row at that rate, not only on rows with a 0 or NULL class;
            // e.g. ID 3 at 18.0 gives UPDATE INVENTORY_PRICING SET TAX_CLASS = 3 WHERE
            // TAX_PERCENTAGE = 18.0.
            String updateQ = "UPDATE INVENTORY_PRICING SET TAX_CLASS = "+cls.getTaxId()+ " WHERE TAX_PERCENTAGE = " +cls.getTaxP();
            DbUpdater updater = new DbUpdater().setQuery(updateQ);
            updater.execute();
        }
    }
    
    private void updateVoucher() {
        String query = "SELECT ID, INTEGRATED_TAX FROM STATUTORY_MASTER";
        DbLoader loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad(){
            public void result(ResultSet rs){
                Result<TaxCls> result = new Result(TaxCls.class).setResult(rs).build();
                taxList = result.getList();
            }
        });
        for(TaxCls cls : taxList) {
            String updateQ = "UPDATE INV_VOUCHER SET TAX_CLASS = "+cls.getTaxId()+ " WHERE TAX_PERCENTAGE = " +cls.getTaxP();
            DbUpdater updater = new DbUpdater().setQuery(updateQ);
            updater.execute();
        }
    }
    
    public ArrayList<TaxCls> taxList = new ArrayList<>();
    private boolean updateRequired = false;
}
